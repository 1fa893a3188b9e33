/*
 * ContentIntegration subclass with no behavior beyond declaring its mod id.
 */
package by.lanvinex.mwicontent.minetweaker;

import by.lanvinex.mwintegration.common.integrations.ContentIntegration;

public class ContentMinetweaker extends ContentIntegration {
    public static final String MODID = "MineTweaker3";

}
