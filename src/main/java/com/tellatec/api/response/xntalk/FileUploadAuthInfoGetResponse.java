/*
 * Bundles a temporary token, key id and key secret with a nested Info that holds the bucket and
 * endpoint, all as plain fields filled through setters. Info is a separate object, so getInfo can
 * return null even while the credential strings are set. Callers must check it before reading the
 * bucket or endpoint.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

import java.io.Serializable;

/**
 * Temporary upload credentials and the storage location.
 */
public class FileUploadAuthInfoGetResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	/** bucket and endpoint */
	private Info info;

	/** temporary token */
	private String securityToken;

	/** temporary key id */
	private String accessKeyId;

	/** temporary key secret */
	private String accessKeySecret;

	public Info getInfo() {
		return this.info;
	}

	public void setInfo(Info info) {
		this.info = info;
	}

	public String getSecurityToken() {
		return this.securityToken;
	}

	public void setSecurityToken(String securityToken) {
		this.securityToken = securityToken;
	}

	public String getAccessKeyId() {
		return this.accessKeyId;
	}

	public void setAccessKeyId(String accessKeyId) {
		this.accessKeyId = accessKeyId;
	}

	public String getAccessKeySecret() {
		return this.accessKeySecret;
	}

	public void setAccessKeySecret(String accessKeySecret) {
		this.accessKeySecret = accessKeySecret;
	}

	/**
	 * Storage location returned with the credentials.
	 */
	public static class Info implements Serializable {

		/**
		 * Info implements Serializable on its own, so it declares a serialVersionUID that is
		 * independent of the enclosing response's.
		 */
		private static final long serialVersionUID = 1L;

		/**
		 * bucket and endpoint are independent strings, and nothing here checks that either one is
		 * set or non-empty.
		 */
		private String bucket;

		private String endpoint;

		public String getBucket() {
			return bucket;
		}

		public void setBucket(String bucket) {
			this.bucket = bucket;
		}

		public String getEndpoint() {
			return endpoint;
		}

		public void setEndpoint(String endpoint) {
			this.endpoint = endpoint;
		}
	}
}
