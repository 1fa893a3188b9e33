/*
 * Empty ContentIntegration subclass that only declares its mod id constant.
 */
package by.lanvinex.mwicontent.industrialupgrade;

import by.lanvinex.mwintegration.common.integrations.ContentIntegration;

public class ContentIndustrialUpgrade extends ContentIntegration {
    public static final String MODID = "IndustrialUpgrade";
}
