/*
 * Config part that stores one static conversion ratio, RF per EU, under the "rf_per_eu" key. The
 * parted config serialises and deserialises it.
 */
package by.lanvinex.mwintegration.common;

import by.lanvinex.basicfml.configv2.BasicPartedConfigPart;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;

public class ContentConfig implements BasicPartedConfigPart<IntermediaryCompound> {
	
	public static float ENERGY_RF_PER_EU = 4.0F;

	@Override
	public String getPartName() {
		return "MWIntegration";
	}

	@Override
	public IntermediaryCompound serializePart() {
		IntermediaryCompound result = new IntermediaryCompound();
		result.append("rf_per_eu", ENERGY_RF_PER_EU, "Количество RF для конверсии в 1 EU");
		return result;
	}

	@Override
	public boolean deserializePart(IntermediaryCompound objectToDeserialize) {
		if(objectToDeserialize != null) {
			// A missing key keeps the current value, so the default of 4.0 survives an older file.
			ENERGY_RF_PER_EU = objectToDeserialize.getFloat("rf_per_eu", ENERGY_RF_PER_EU);
			return true;
		}
		// A null compound reports failure and leaves the ratio unchanged.
		return false;
	}

}
