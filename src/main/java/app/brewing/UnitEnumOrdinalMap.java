/*
 * Builds, once when the class loads, the case-number table that switches over UnitEnum read. It
 * makes 71 assignments numbered 1 to 71 in the listed order. Each assignment sits in its own try,
 * so a constant missing from the enum at run time throws NoSuchFieldError, is caught, and leaves
 * only that slot at 0 while later slots still fill. The finished array is then stored in the one
 * public field.
 */
package app.brewing;

import com.jalrezo.masterapp.enums.UnitEnum;

/** Ordinal-to-case table used by switch statements over {@link UnitEnum}. */
public abstract class UnitEnumOrdinalMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$UnitEnum;

    static {
        // The length comes from values(), so any ordinal indexes in range. A constant with no line
        // below stays 0 and falls to a switch's default branch.
        int[] units = new int[UnitEnum.values().length];
        try {
            // none takes case 1. The case number is its position in this list, not its ordinal. If
            // a new constant were inserted before none, none's ordinal would shift, yet
            // units[none.ordinal()] would still receive 1.
            units[UnitEnum.none.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // brix and brixByND are adjacent cases, 2 and 3, but their slots need not be adjacent.
            // The index is whatever ordinal() returns at run time.
            units[UnitEnum.brix.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.brixByND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.alcoholVolume.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.alcoholWeight.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.plato.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.platoByND.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.specificGravityBeerCoefficient.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // Every value from 1 to 71 appears exactly once, so no two constants listed here share
            // a case number.
            units[UnitEnum.specificGravityCurrentTemperature.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.density.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.alcoholVolumeDma.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.refractiveIndex.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.baume.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.oechsle.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.kmw.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            // The three salinity units listed together take 16 to 18. salinitySG2020ByDensity is a
            // separate constant placed at 51.
            units[UnitEnum.salinityPsu.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.salinityPpt.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.salinitySg2020.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.dissolvedSugar.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.alcoholVolumeAt15.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.proofUS.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.proofUK.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.babo.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.nihonshuDoSMV.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.specificGravity2020Wine.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            // tdsCustom is case 26 here but case 2 in the UnitEnum table of EnumOrdinalMaps. Each
            // switch reads only the table it was built against.
            units[UnitEnum.tdsCustom.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.cuttingOil.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.potentialAlcoholBrix.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.specificGravity204Beer.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.specificGravity1515Beer.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            // The glycol units form one contiguous run from 31 to 38.
            units[UnitEnum.freezingPointEthyleneGlycol.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.freezingPointEthyleneGlycolFahrenheit.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.freezingPointPropyleneGlycol.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.freezingPointPropyleneGlycolFahrenheit.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.concentrationEthyleneGlycol.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.concentrationPropyleneGlycol.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.weightEthyleneGlycol.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.weightPropyleneGlycol.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.sucroseBaume.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.sucroseKMW.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.sucroseOechsle.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            // honeyMoisture at 42 sits between the sucrose run (39 to 41) and the ByND entries (43
            // and 44).
            units[UnitEnum.honeyMoisture.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.sg2020BeerByND.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.baboByND.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            // tds is 45 here but 1 in EnumOrdinalMaps, so the same constant gives different case
            // numbers depending on which table a switch uses.
            units[UnitEnum.tds.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.glucoseConcentration.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.fructoseConcentration.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.invertSugarConcentration.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.oechsleGER.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.refractiveIndexATC.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.salinitySG2020ByDensity.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            // The corn-syrup family runs from 52 to 63 in one block.
            units[UnitEnum.highFructoseCornSyrup42.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.highFructoseCornSyrup55.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.highFructoseCornSyrup90.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.highMaltoseCornSyrup42.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.highMaltoseCornSyrup50.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.cornSyrupAC28.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.cornSyrupAC42.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.cornSyrupAC55.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.cornSyrupDC32.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.cornSyrupDC63.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.cornSyrupDC70.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.cornSyrupDC95.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.potentialAlcoholOechsle.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
        // humanUrineSG2020 is 65 here and has no entry in EnumOrdinalMaps, where its slot keeps 0.
        try {
            units[UnitEnum.humanUrineSG2020.ordinal()] = 65;
        } catch (NoSuchFieldError e) {}
        try {
            // catUrineSG2020, dogUrineSG2020 and largeMammalUrineSG2020 take 66 to 68 here but 3
            // to 5 in EnumOrdinalMaps.
            units[UnitEnum.catUrineSG2020.ordinal()] = 66;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.dogUrineSG2020.ordinal()] = 67;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.largeMammalUrineSG2020.ordinal()] = 68;
        } catch (NoSuchFieldError e) {}
        try {
            // The final three entries, 69 to 71, close the table. A UnitEnum constant with no line
            // here maps to 0.
            units[UnitEnum.sodiumChloridePercentageWw.ordinal()] = 69;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.sodiumChlorideGramsPerLiter.ordinal()] = 70;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.calciumChloridePercentageWw.ordinal()] = 71;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after all 71 stores. Class initialization completes before
        // any other thread can read the field, so readers always see the full table.
        $SwitchMap$com$jalrezo$masterapp$enums$UnitEnum = units;
    }
}
