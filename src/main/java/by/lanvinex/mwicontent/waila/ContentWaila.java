/*
 * Integration that the content manager creates when mod id "Waila" is loaded; it adds nothing
 * beyond its base class.
 */
package by.lanvinex.mwicontent.waila;

import by.lanvinex.mwintegration.common.integrations.ContentIntegration;

public class ContentWaila extends ContentIntegration {

	public static final String MODID = "Waila";

}
