/*
 * Signs UTF-8 text with SHA1withRSA, using a PKCS#8 private key read from a string via
 * Base642.decode, and returns the signature through Base642.encode.
 */
package com.lanrorex.wolfs.util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {
	
	/**
	 * RSA签名
	 * @param content 待签名数据
	 * @param priKey 私钥
	 * @return 签名值
	 */
	public static String sign(String content, String priKey) {
		try {
			PKCS8EncodedKeySpec priPKCS8 	= new PKCS8EncodedKeySpec(Base642.decode(priKey));
			KeyFactory keyf 				= KeyFactory.getInstance("RSA");
			PrivateKey priKey2 				= keyf.generatePrivate(priPKCS8);

	        Signature signature = Signature.getInstance("SHA1WithRSA");

	        signature.initSign(priKey2);
	        signature.update( content.getBytes("UTF-8") );

	        byte[] signed = signature.sign();

	        return Base642.encode(signed);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
}
