/*
 * Lists the flower categories, each with the localization key that FlowerSignature translates for
 * its tooltip line; four reuse Botania's flowerType keys and CREATIVE uses an mwi key.
 */
package by.lanvinex.mwicontent.botania.signatures;

public enum FlowerSignatureType
{
	UNDEFINED("uwotm8"),
	PASSIVE_GENERATING("botania.flowerType.passiveGenerating"),
	GENERATING("botania.flowerType.generating"),
	FUNCTIONAL("botania.flowerType.functional"),
	MISCELLANEOUS("botania.flowerType.misc"),
	CREATIVE("mwi.flowerType.creative");

	private String	typeName;

	private FlowerSignatureType(String typeName)
	{
		this.typeName = typeName;
	}

	public String getTypeName()
	{
		return typeName;
	}
}
