package com.ixvafen.guomilife.utils;

import io.rong.imkit.DefaultExtensionModule;

/**
 * The app's chat input extension, registered in place of the default module once RongIM connects
 * (MainActivity and D2_ZhuCeActivity). It keeps the default module's behaviour.
 */
public class SealExtensionModule extends DefaultExtensionModule {
}
