/*
 * Bare integration class whose sole member is the mod id string.
 */
package by.lanvinex.mwicontent.magicalcrops;

import by.lanvinex.mwintegration.common.integrations.ContentIntegration;

public class ContentMagicalCrops extends ContentIntegration {
    public static final String MODID = "magicalcrops";
}
