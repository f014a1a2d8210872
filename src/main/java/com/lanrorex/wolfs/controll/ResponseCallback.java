/*
 * Called on the request's worker thread; onFailure receives null when the model rejects the reply.
 */
package com.lanrorex.wolfs.controll;

public interface ResponseCallback {

	public void onSuccess(String response);
	
	public void onFailure(Exception e);
}
