/*
 * Builds two lookup tables at class load, one for UnitEnum and one for DeviceType, each indexed by
 * a constant's ordinal and holding a fixed case number starting at 1. A switch on either enum can
 * read table[value.ordinal()] and branch on that number, so its cases do not depend on the enum's
 * declaration order. Constants that are not listed keep the default 0. The numbering here is
 * independent of DeviceSwitchMaps, so the same UnitEnum constant can carry different numbers in
 * the two classes.
 */
package measurement3;

import com.jalrezo.masterapp.enums.DeviceType;
import com.jalrezo.masterapp.enums.UnitEnum;

/**
 * Switch tables mapping enum ordinals to case numbers.
 */
public abstract class UnitSwitchMaps {
    /**
     * Indexed by UnitEnum ordinal; after initialization every entry lies in 0..71, with 1 to 71
     * given to the listed constants in listing order.
     */
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$UnitEnum;
    /**
     * Indexed by DeviceType ordinal and filled after the UnitEnum table, at the end of the static
     * block.
     */
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$DeviceType;
    static {
        // Sized by values().length so every ordinal has a slot; Java zero-fills the array, so a
        // constant with no entry reads 0 and matches no numbered case.
        int[] unitEnumMap = new int[UnitEnum.values().length];
        // Each assignment has its own try, so a constant absent from the UnitEnum present at run
        // time raises NoSuchFieldError only for that line; the error is swallowed, that slot stays
        // 0, and the rest of the table and class initialization still complete.
        try {
            unitEnumMap[UnitEnum.brix.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.alcoholVolume.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.alcoholWeight.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.plato.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.specificGravityBeerCoefficient.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.specificGravityCurrentTemperature.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.specificGravity1515Beer.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // Numbers rise by one per listed entry, not by ordinal: specificGravity204Beer is 8
            // because it is the eighth entry, wherever it sits in UnitEnum.
            unitEnumMap[UnitEnum.specificGravity204Beer.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.density.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.alcoholVolumeDma.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.baume.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.oechsle.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.kmw.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.dissolvedSugar.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.alcoholVolumeAt15.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.proofUS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.proofUK.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.babo.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.nihonshuDoSMV.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.specificGravity2020Wine.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.salinitySG2020ByDensity.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            // platoByND is 22 here but 2 in DeviceSwitchMaps; a number only has meaning with the
            // table that produced it, so a switch written against one class's numbering would take
            // the wrong branch if fed the other's table.
            unitEnumMap[UnitEnum.platoByND.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.brixByND.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.refractiveIndex.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.salinityPsu.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.salinityPpt.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.salinitySg2020.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.freezingPointEthyleneGlycol.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            // The Fahrenheit variants get their own numbers (29 and 31), separate from their base
            // constants (28 and 30), so a switch can tell the two scales apart.
            unitEnumMap[UnitEnum.freezingPointEthyleneGlycolFahrenheit.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.freezingPointPropyleneGlycol.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.freezingPointPropyleneGlycolFahrenheit.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.concentrationEthyleneGlycol.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.concentrationPropyleneGlycol.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.weightEthyleneGlycol.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.weightPropyleneGlycol.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.sucroseBaume.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.sucroseKMW.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.sucroseOechsle.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.honeyMoisture.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            // sg2020BeerByND is 40 here and 1 in DeviceSwitchMaps, another constant whose number
            // differs between the two classes.
            unitEnumMap[UnitEnum.sg2020BeerByND.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.baboByND.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.tds.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.tdsCustom.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.cuttingOil.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.glucoseConcentration.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.fructoseConcentration.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.invertSugarConcentration.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.oechsleGER.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.refractiveIndexATC.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.highFructoseCornSyrup42.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.highFructoseCornSyrup55.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.highFructoseCornSyrup90.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.highMaltoseCornSyrup42.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.highMaltoseCornSyrup50.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.cornSyrupAC28.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.cornSyrupAC42.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.cornSyrupAC55.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.cornSyrupDC32.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.cornSyrupDC63.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.cornSyrupDC70.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.cornSyrupDC95.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.potentialAlcoholBrix.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.potentialAlcoholOechsle.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.humanUrineSG2020.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.catUrineSG2020.ordinal()] = 65;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.dogUrineSG2020.ordinal()] = 66;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.largeMammalUrineSG2020.ordinal()] = 67;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.sodiumChloridePercentageWw.ordinal()] = 68;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.sodiumChlorideGramsPerLiter.ordinal()] = 69;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.calciumChloridePercentageWw.ordinal()] = 70;
        } catch (NoSuchFieldError e) {}
        try {
            // none is the last entry at 71; appending a new entry with 72 leaves every existing
            // case number unchanged, whereas inserting one mid-list and renumbering would shift
            // every case that follows it.
            unitEnumMap[UnitEnum.none.ordinal()] = 71;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every entry is written, so once class initialization
        // finishes it always refers to the fully built table.
        $SwitchMap$com$jalrezo$masterapp$enums$UnitEnum = unitEnumMap;
        // Built after the UnitEnum table in the same static block; the two tables share nothing,
        // so their order does not affect either result.
        int[] deviceTypeMap = new int[DeviceType.values().length];
        try {
            // ED1 1, ED2 2 and SMARTREF1 3 match DeviceSwitchMaps exactly, so for DeviceType the
            // two classes agree on numbering.
            deviceTypeMap[DeviceType.ED1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            deviceTypeMap[DeviceType.ED2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            deviceTypeMap[DeviceType.SMARTREF1.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // With three entries, any value read from this table lies in 0..3.
        $SwitchMap$com$jalrezo$masterapp$enums$DeviceType = deviceTypeMap;
    }

}
