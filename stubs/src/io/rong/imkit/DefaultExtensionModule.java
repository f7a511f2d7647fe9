// Stand-in for the RongCloud IM SDK (io.rong.imkit / io.rong.imlib, not served by a registry); no chat cloud behind it.
package io.rong.imkit;

/** 默认扩展模块，初始时已注册在 RongExtensionManager 中。 */
public class DefaultExtensionModule implements IExtensionModule {
    public DefaultExtensionModule() {
    }
}
