// Stand-in for the RongCloud IM SDK (io.rong.imkit / io.rong.imlib, not served by a registry); no chat cloud behind it.
package io.rong.imkit;

/** 会话输入区扩展模块。 */
public interface IExtensionModule {
}
