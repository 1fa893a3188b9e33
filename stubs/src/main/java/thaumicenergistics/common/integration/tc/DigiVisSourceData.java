// Stand-in for Thaumic Energistics' DigiVisSourceData: only a type here.
package thaumicenergistics.common.integration.tc;

public class DigiVisSourceData {
}
