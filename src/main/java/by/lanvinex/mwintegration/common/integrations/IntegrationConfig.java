/*
 * Implemented by an integration that contributes its own part to a shared, parted configuration.
 */
package by.lanvinex.mwintegration.common.integrations;

import by.lanvinex.basicfml.configv2.BasicPartedConfigPart;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;

public interface IntegrationConfig  {
    BasicPartedConfigPart<IntermediaryCompound> getConfiguration();
}
