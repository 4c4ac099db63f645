/*
 * Wraps SubAsyncTaskObj in blocking calls. Each method builds a task for one mode, executes it,
 * waits up to timeout milliseconds with get(), and copies the matching callback field only when
 * the result is Constants.YES. Any exception, including a wait timeout, becomes a fallback value,
 * and the finally block clears the task's callback fields.
 */
package com.syvonia.core.androidLibs;

import android.graphics.Bitmap;

import com.syvonia.Constants;

import java.util.concurrent.TimeUnit;

public class SubHttpURLObj {
	/**
	 * Returns true only when status 200 arrives within the timeout; any failure gives false.
	 */
	public boolean isConnected(String fullUrl, int timeout) {
		boolean sw                   	= false;
		SubAsyncTaskObj subAsyncTaskObj	= null;
		String subAsyncTaskObjResultValue     	= null;
		try {
			subAsyncTaskObj = new SubAsyncTaskObj(AndroidConstants.AsyncTask_CHECK_CONNECTION, fullUrl, timeout, null, null);
			// timeout limits the wait as well as the connect and the read each. With 3000, a 2000
			// ms connect plus a 2000 ms read exceeds the wait, so get() throws TimeoutException
			// and the result is false. With 0, the wait fails unless the task has already
			// finished.
			subAsyncTaskObjResultValue = subAsyncTaskObj.execute().get(timeout, TimeUnit.MILLISECONDS);
			if (subAsyncTaskObjResultValue != null && subAsyncTaskObjResultValue.equals(Constants.YES)) {
				sw 			    = subAsyncTaskObj.callBackIsConnection;
			}
		} catch (Exception e) {
			e.printStackTrace();
			sw = false;
		} finally {
			subAsyncTaskObj.callBackResponseData   = null;
			subAsyncTaskObj.callBackBitmap         = null;
			subAsyncTaskObj                		= null;
			subAsyncTaskObjResultValue 			= null;
		}
		
		return sw;
	}
	
	/**
	 * Returns the response text, "" on any exception, and null when the task returns NO, as it
	 * does for an empty URL.
	 */
	public String read(String fullUrl, int timeout, String userAgent) {
		String responseData                   	= null;
		SubAsyncTaskObj subAsyncTaskObj			= null;
		String subAsyncTaskObjResultValue     	= null;
		try {
			subAsyncTaskObj = new SubAsyncTaskObj(AndroidConstants.AsyncTask_READ, fullUrl, timeout, userAgent, null);
			subAsyncTaskObjResultValue = subAsyncTaskObj.execute().get(timeout, TimeUnit.MILLISECONDS);
			if (subAsyncTaskObjResultValue != null && subAsyncTaskObjResultValue.equals(Constants.YES)) {
				responseData = subAsyncTaskObj.callBackResponseData;
			}
		} catch (Exception e) {
			e.printStackTrace();
			responseData = "";
		} finally {
			subAsyncTaskObj.callBackResponseData   = null;
			subAsyncTaskObj.callBackBitmap         = null;
			subAsyncTaskObj                		= null;
			subAsyncTaskObjResultValue 			= null;
		}
		
		return responseData;
	}
	
	/**
	 * Returns the task's callBackResponseData on YES, which may be "-3" for a non-200 status or
	 * null after an early failure inside the task. Returns "" on an exception here and null on NO.
	 */
	public String sendPostBody(String fullUrl, int timeout, String userAgent, String data) {
		String responseData                   	= null;
		SubAsyncTaskObj subAsyncTaskObj				= null;
		String subAsyncTaskObjResultValue     	= null;
		try {
			subAsyncTaskObj = new SubAsyncTaskObj(AndroidConstants.AsyncTask_SEND_POST_BODY, fullUrl, timeout, userAgent, data);
			subAsyncTaskObjResultValue = subAsyncTaskObj.execute().get(timeout, TimeUnit.MILLISECONDS);
			if (subAsyncTaskObjResultValue != null && subAsyncTaskObjResultValue.equals(Constants.YES)) {
				responseData = subAsyncTaskObj.callBackResponseData;
			}
		} catch (Exception e) {
			e.printStackTrace();
			responseData = "";
		} finally {
			subAsyncTaskObj.callBackResponseData   = null;
			subAsyncTaskObj.callBackBitmap         = null;
			subAsyncTaskObj                		= null;
			subAsyncTaskObjResultValue 			= null;
		}
		
		return responseData;
	}
	/**
	 * Returns null on an exception, on a NO result, or when the body could not be decoded as an
	 * image.
	 */
	public Bitmap getBitmap(String fullUrl, int timeout) {
		Bitmap bitmap                   	= null;
		SubAsyncTaskObj subAsyncTaskObj		= null;
		String subAsyncTaskObjResultValue   = null;
		try {
			subAsyncTaskObj = new SubAsyncTaskObj(AndroidConstants.AsyncTask_BITMAP, fullUrl, timeout, null, null);
			subAsyncTaskObjResultValue = subAsyncTaskObj.execute().get(timeout, TimeUnit.MILLISECONDS);
			if (subAsyncTaskObjResultValue != null && subAsyncTaskObjResultValue.equals(Constants.YES)) {
				bitmap = subAsyncTaskObj.callBackBitmap;
			}
		} catch (Exception e) {
			e.printStackTrace();
			bitmap = null;
		} finally {
			subAsyncTaskObj.callBackResponseData   = null;
			subAsyncTaskObj.callBackBitmap         = null;
			subAsyncTaskObj                		= null;
			subAsyncTaskObjResultValue 			= null;
		}
		
		return bitmap;
	}
}
