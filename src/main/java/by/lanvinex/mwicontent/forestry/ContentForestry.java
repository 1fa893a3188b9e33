/*
 * Marks the Forestry integration and holds its mod id string.
 */
package by.lanvinex.mwicontent.forestry;

import by.lanvinex.mwintegration.common.integrations.ContentIntegration;

public class ContentForestry extends ContentIntegration {
    public final static String MODID = "Forestry";
}
