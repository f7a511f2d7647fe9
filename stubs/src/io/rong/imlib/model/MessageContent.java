// Stand-in for the RongCloud IM SDK (io.rong.imkit / io.rong.imlib, not served by a registry); no chat cloud behind it.
package io.rong.imlib.model;

/** 消息内容的基类。 */
public abstract class MessageContent {
}
