// Stand-in for ShareSDK's copy of the WeChat SDK's WXAppExtendObject.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
