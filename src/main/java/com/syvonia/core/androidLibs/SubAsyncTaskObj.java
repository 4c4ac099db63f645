/*
 * Performs one HTTP request on an AsyncTask background thread, of the kind chosen by tp: a POST
 * that checks for status 200, a GET that reads text, a POST that sends a JSON body and reads text,
 * or a GET decoded into a Bitmap. Results go into the public callBack fields. doInBackground
 * returns Constants.YES when the branch finished without an escaping exception, and NO otherwise.
 * SubHttpURLObj executes one instance per call, waits on get() and then reads the matching field.
 */
package com.syvonia.core.androidLibs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.syvonia.Constants;
import com.syvonia.core.lib.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class SubAsyncTaskObj extends AsyncTask<Void, Integer, String> {
	
	/**
	 * Request mode taken from AndroidConstants. A value that matches no case sends no request,
	 * still returns YES, and leaves every callback field at its default.
	 */
	private int    tp            		= 0;
	private String fullUrl        		= null;
	/**
	 * Milliseconds, used as both the connect and the read timeout; HttpURLConnection treats 0 as
	 * no limit.
	 */
	private int    timeout         		= 0;
	private String userAgent          	= null;
	private String data           		= null;

	/**
	 * Set on the background thread and read by the caller after get(); only the field for the
	 * current mode is set.
	 */
	public boolean callBackIsConnection = false;
	public String callBackResponseData      = null;
	public Bitmap callBackBitmap			= null;
	
	//생성자
	public SubAsyncTaskObj(int tp, String fullUrl, int timeout, String userAgent, String data) {
		this.tp 			= tp;
		// Non-empty values are trimmed, while null and empty strings pass through unchanged: "
		// abc  " becomes "abc", and "   " becomes "", which doInBackground then treats as no URL.
		this.fullUrl 		= (fullUrl 		!= null && !fullUrl.isEmpty()) 		? fullUrl.trim() 		: fullUrl;
		this.timeout 		= timeout;
		this.userAgent 		= (userAgent 	!= null && !userAgent.isEmpty()) 	? userAgent.trim() 		: userAgent;
		this.data 			= (data 		!= null && !data.isEmpty()) 		? data.trim() 			: data;
	}
	//2. On UI thread 'onPreExecute' executed
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        
    }
    
	@Override
	protected String doInBackground(Void... params) {
		HttpURLConnection conn = null;
		
		URL myUrl 						= null;
		InputStream is					= null;
		DataOutputStream out 			= null;
		BufferedInputStream bis 		= null;
		BufferedReader bufferedReader 	= null;
		StringBuffer stringBuffer 		= null;
		String inputLine				= null;
		byte[] buf 						= null; 
		
		String resultValue	= Constants.NO;
		int responseCode = 0;

  		// 접속에 시간이 너무 오래걸릴 경우 cancel
		if (!isCancelled() && this.fullUrl != null && !this.fullUrl.isEmpty()) {
		    try {
		    	myUrl = new URL(this.fullUrl);

		    	conn = (HttpURLConnection) myUrl.openConnection();
		    	conn.setConnectTimeout(this.timeout); 					//접속 시간 설정
		    	conn.setReadTimeout(this.timeout); 						//응답 대기 시간 설정
		    	conn.setRequestProperty("User-Agent", this.userAgent);	//서버 특성에 따라 UserAgent 허용 불허.
		        
		    	switch (this.tp) {
		    		case AndroidConstants.AsyncTask_CHECK_CONNECTION:
			    		conn.setDoOutput(true);		//POST로 데이터를 넘기기 위해 출력 MODE  
		    			conn.setRequestMethod("POST");  				//GET방식 또는 POST방식으로 전송
		    			conn.setRequestProperty("Accept-Charset", "UTF-8");
		    			conn.connect();
		    			responseCode = conn.getResponseCode();
		    			
		    			// Only status 200 counts. A 404 sets false, yet the method still returns
		    			// YES, so callers get the false from this field rather than from the
		    			// returned flag.
		    			if (responseCode == HttpURLConnection.HTTP_OK) {
		    				callBackIsConnection = true;
		    			} else {
		    				callBackIsConnection = false;
		    			}

		    			break;
		    		case AndroidConstants.AsyncTask_READ:
			    		conn.setDoOutput(false);		//GET은 출력 MODE 없이 전송
			    		conn.setRequestMethod("GET");  				//GET방식 또는 POST방식으로 전송
			    		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			    		conn.setRequestProperty("Accept-Charset", "UTF-8");
			    		conn.connect();
			    		
			    		// Set before the status check, so a non-200 reply leaves an empty string
			    		// rather than null.
			    		callBackResponseData = "";
		    			responseCode 		= conn.getResponseCode();
		    			if (responseCode == HttpURLConnection.HTTP_OK) {
		    				bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
		    				stringBuffer = new StringBuffer();
		    				
		    				// readLine drops line terminators, so a body of "a\nb" is returned as
		    				// "ab".
		    				while ((inputLine = bufferedReader.readLine()) != null) {
		    					stringBuffer.append(inputLine);
		    				}
		    				
		    				bufferedReader.close();
		    				
		    				callBackResponseData = stringBuffer.toString();
			    		}
		    			break;
			    	case AndroidConstants.AsyncTask_SEND_POST_BODY:
		                // This inner catch keeps errors here from reaching the outer one, so the
		                // result stays YES. callBackResponseData is then null if the failure came
		                // before the write, or "" if it came after.
		                try {
		                	conn.setDoOutput(true);		//POST로 데이터를 넘기기 위해 출력 MODE
		                    conn.setRequestMethod("POST");  				//GET방식 또는 POST방식으로 전송
		                    conn.setUseCaches(false);
		                    conn.setRequestProperty("Content-Type", "Application/json");
		                    conn.setRequestProperty("Accept-Charset", "UTF-8");
		                    conn.connect();
		                    
 			    			out = new DataOutputStream(conn.getOutputStream());

 			    			if (this.data != null) {
 			    				// The body is sent as UTF-8 bytes; null data posts an empty body
 			    				// after the flush.
 			    				buf = this.data.getBytes("UTF-8");
 			    				out.write(buf);
 			    			}
 			    			out.flush();
 			    			
		    			    callBackResponseData = "";
			    			responseCode 		= conn.getResponseCode();
			    			if (responseCode == HttpURLConnection.HTTP_OK) {
			    				bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			    				stringBuffer   = new StringBuffer();
			    				
			    				while ((inputLine = bufferedReader.readLine()) != null) {
			    					stringBuffer.append(inputLine);
			    				}
			    				
			    				bufferedReader.close();
			    				
			    				callBackResponseData = stringBuffer.toString();
				    		} else {
				    			// "-3" marks a non-200 status, which keeps it distinct from the ""
				    			// left when an exception follows the write.
				    			callBackResponseData = "-3";
				    		}
		                } catch (Exception e) {
		                	Log.d("PGP", "error : ".concat(Utils.printStackTraceToString(e)));
		                } finally {
		                    if(out != null) {
		                        out.close();
		                    }
		                }
		                
			    		break;
		    		case AndroidConstants.AsyncTask_BITMAP:
		    			is = conn.getInputStream();
		    			bis = new BufferedInputStream(is);
		    			// There is no status check here: HttpURLConnection throws from
		    			// getInputStream on error statuses, and the outer catch turns that into
		    			// NO. decodeStream returns null for data it cannot decode, which still
		    			// yields YES.
		    			callBackBitmap = BitmapFactory.decodeStream(bis);
		    			
		    			bis.close();
		    			is.close();

		    			break;
		    	}
				resultValue = Constants.YES;
			} catch (Exception e) {
				e.printStackTrace();
				resultValue = Constants.NO;
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
				conn = null;
				myUrl = null;
				is = null;
				out = null;
				bis = null;
				bufferedReader = null;
				stringBuffer = null;
				inputLine = null;
			}
		}
        return resultValue;
	}

    //3. On UI Thread on invoke of 'publishProgress'
    @Override
    protected void onProgressUpdate(Integer... progress) {
    	
    }
    
    //4. On UI Thread on completion doInBackground method
    @Override
    protected void onPostExecute(String responseData) {
    	// The flag passed in is not used here; callers read it through get().
    	cancel(true);
    }
    
    //5. On UI Thread - This method is invoked when Async task is cancelled at any point in time
    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
