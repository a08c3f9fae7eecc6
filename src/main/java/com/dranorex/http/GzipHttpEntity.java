/*
 * Wraps a gzip-compressed entity so that readers get the decompressed bytes instead.
 */
package com.dranorex.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

/**
 * 
 * 一个简单地包类支持HTTP实体的data,data是被压缩的
 */

class GzipHttpEntity extends HttpEntityWrapper {
	public GzipHttpEntity(HttpEntity wrapped) {
		super(wrapped);
	}

	/**
	 * Each call wraps a fresh stream from the wrapped entity.
	 */
	@Override
	public InputStream getContent() throws IOException {
		return new GZIPInputStream(this.wrappedEntity.getContent());
	}

	/**
	 * -1 marks the length as unknown, since the wrapped length counts compressed bytes.
	 */
	@Override
	public long getContentLength() {
		return -1L;
	}
}
