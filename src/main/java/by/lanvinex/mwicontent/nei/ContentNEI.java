/*
 * Integration placeholder class defining nothing except the mod id constant.
 */
package by.lanvinex.mwicontent.nei;

import by.lanvinex.mwintegration.common.integrations.ContentIntegration;

public class ContentNEI extends ContentIntegration {
    public static final String MODID = "NotEnoughItems";

}
