// Stand-in for ShareSDK's copy of the WeChat SDK's WXMediaMessage.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
