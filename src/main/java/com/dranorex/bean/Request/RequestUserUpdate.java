/*
 * Builds the upload parameters for one user-profile change. Each factory method picks a type code
 * and fills either the text content or an image file. toRequestParams adds type, content and the
 * optional image on top of the parent's common parameters.
 */
package com.dranorex.bean.Request;

import com.dranorex.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

public class RequestUserUpdate extends CommonRequestPrm {/**修改用户信息上传实体*/
	
	/**
	 * Type codes sent as the type parameter; each factory method uses exactly one, and the
	 * constructor does not check the value.
	 */
	public static final int TYPE_NICK_NAME = 0;	//昵称
	public static final int TYPE_STATUS = 1;	//心情
	public static final int TYPE_HEAD = 2;		//头像
	public static final int TYPE_BIG_IMG = 3;	//背景图片
	
	private int type;
	private String content;
	private File img;
	
	public RequestUserUpdate(int type, String content, File img) {
		this.type = type;
		this.content = content;
		this.img = img;
	}
	
	/**修改昵称*/
	public static RequestUserUpdate updateNickName(String newNickName){
		return new RequestUserUpdate(TYPE_NICK_NAME, newNickName, null);
	}
	
	/**修改心情*/
	public static RequestUserUpdate updateStatus(String newStatus){
		return new RequestUserUpdate(TYPE_STATUS, newStatus, null);
	}
	
	/**修改头像*/
	public static RequestUserUpdate updateHead(File img){
		// Image updates send an empty string as content, not null, so the content entry still has
		// a value.
		return new RequestUserUpdate(TYPE_HEAD, "", img);
	}
	
	/**修改背景图片*/
	public static RequestUserUpdate updateBigImg(File img){
		return new RequestUserUpdate(TYPE_BIG_IMG, "", img);
	}
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public File getImg() {
		return img;
	}
	public void setImg(File img) {
		this.img = img;
	}
	
	@Override
	public RequestParams toRequestParams(){
		// Starts from the parent's parameters, so the entries below are added to the common ones.
		RequestParams params = super.toRequestParams();
		params.put("type", type);
		params.put("content", content);
		// Text updates pass a null img, so no image part is added; a FileNotFoundException from
		// put is caught, and the params are returned anyway.
		if(img!=null){
			try {
				params.put("img", img);
			} catch (FileNotFoundException e) {
			}
		}
		return params;
	}
}
