/*
 * One composable-lambda class with six branches chosen by $r8$classId. Branch 0 redraws the
 * fragment's detailScreen and branch 1 draws TypeScreens.addTypeButton. Branches 2 and 3 forward
 * to recipe card updaters, branch 4 draws a FormComponents.TitledRow, and any other value forwards
 * to invokeRegisteredDeviceItemView. The three Object fields are cast to different types in each
 * branch. Every construction must pass objects whose types match its selector, or invoke throws
 * ClassCastException.
 */
package app.batch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.context.DeviceRepository;
import app.data.model.Project;
import app.data.model.RecipeEntity;
import app.data.model.RecipeWithStyle;
import app.functions.Function0;
import app.functions.SuspendFunction;
import app.measure.ui.HasViewModel;
import app.measure.ui.TypeScreens;
import app.recipe.RecipeCardItemsKt;
import app.ui.Unit;
import app.ui.components2.FormComponents;

import com.jalrezo.masterapp.account.RegisteredDeviceState;
import com.jalrezo.masterapp.account.RegisteredDevicesKt;
import com.jalrezo.masterapp.data.model.local.Style;
import com.jalrezo.masterapp.enums.ColorUnit;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

public final class DetailComposeLambda implements SuspendFunction {
    public final int $r8$classId;
    /**
     * Holds a BatchDetailFragment, HasViewModel, RecipeEntity, RecipeWithStyle, String or
     * DeviceRepository, depending on $r8$classId.
     */
    public final Object this$0;
    /**
     * An int passed through per branch. In branch 4 it, not $$changed, supplies the flags given to
     * updateChangedFlags.
     */
    public final int $selectedIndex;
    /**
     * Second captured object. Depending on the branch it is a Project, a MutableState, a
     * ColorUnit, a Style, a String or a RegisteredDeviceState.
     */
    public final Object $uiState;
    /**
     * Third captured object. Depending on the branch it is an Integer, a MutableState, a
     * DeviceRepository or a Function0 click action.
     */
    public final Object $instrumentType;
    public final int $$changed;

    /**
     * This constructor always selects branch 1 and stores the owner and two states for
     * addTypeButton. i becomes $selectedIndex and i2 the flags.
     */
    public DetailComposeLambda(
            int i,
            int i2,
            HasViewModel owner,
            MutableState firstState,
            MutableState secondState) {
        this.$r8$classId = 1;
        this.this$0 = owner;
        this.$selectedIndex = i;
        this.$uiState = firstState;
        this.$instrumentType = secondState;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed = this.$$changed;
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = BatchDetailFragment.$stable;
                // Branch 0 ignores the incoming Integer and re-enters detailScreen with the stored
                // flags plus bit 0, for example 2 becoming 3.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((BatchDetailFragment) this.this$0).detailScreen((Project) this.$uiState, (Integer) this.$instrumentType, this.$selectedIndex, composer, updateChangedFlags);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Passes the owner, the index and both states in constructor order, so swapping
                // the two states at construction swaps them here.
                TypeScreens.addTypeButton((HasViewModel) this.this$0, this.$selectedIndex, (MutableState) this.$uiState, (MutableState) this.$instrumentType, composer, updateChangedFlags);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                // Branches 2, 3 and the default hand both stored ints and the incoming Integer to
                // their target unchanged. They return the target's result, not Unit.
                int intValue = (Integer) obj2;
                RecipeEntity recipeEntity = (RecipeEntity) this.this$0;
                ColorUnit colorUnit = (ColorUnit) this.$uiState;
                DeviceRepository deviceRepository = (DeviceRepository) this.$instrumentType;
                int i2 = this.$selectedIndex;
                int i3 = this.$$changed;
                return RecipeCardItemsKt.beerColorItemViewUpdater(recipeEntity, colorUnit, deviceRepository, i2, i3, composer, intValue);
            }
            case 3: {
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                RecipeWithStyle recipeWithStyle = (RecipeWithStyle) this.this$0;
                Style styleInfo = (Style) this.$uiState;
                DeviceRepository deviceRepository2 = (DeviceRepository) this.$instrumentType;
                int i4 = this.$selectedIndex;
                int i5 = this.$$changed;
                return RecipeCardItemsKt.styleInfoViewUpdater(recipeWithStyle, styleInfo, deviceRepository2, i4, i5, composer2, intValue2);
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here the flags come from $selectedIndex with bit 0 set, while $$changed is
                // forwarded as TitledRow's final argument.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$selectedIndex | 1);
                Function0 onClick = (Function0) this.$instrumentType;
                // The first two captured objects are used as TitledRow's two String arguments and
                // the third as its click action.
                FormComponents.TitledRow((String) this.this$0, (String) this.$uiState,
                        onClick, composer, updateChangedFlags, this.$$changed);
                return unit;
            }
            default: {
                Composer composer3 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                DeviceRepository deviceRepository3 = (DeviceRepository) this.this$0;
                RegisteredDeviceState registeredDeviceState = (RegisteredDeviceState) this.$uiState;
                Function0 onGrantedAccessClick = (Function0) this.$instrumentType;
                int i6 = this.$selectedIndex;
                int i7 = this.$$changed;
                // The default branch covers every selector above 4 and treats the captured objects
                // as device repository, device state and grant-access action.
                return RegisteredDevicesKt.invokeRegisteredDeviceItemView(deviceRepository3, registeredDeviceState, onGrantedAccessClick, i6, i7, composer3, intValue4);
            }
        }
    }

    /**
     * General constructor. i3 is the selector, the three objects fill this$0, $uiState and
     * $instrumentType in that order, i becomes $selectedIndex and i2 becomes $$changed.
     */
    public DetailComposeLambda(
            Object obj,
            Object obj2,
            Object obj3,
            int i,
            int i2,
            int i3) {
        this.$r8$classId = i3;
        this.this$0 = obj;
        this.$uiState = obj2;
        this.$instrumentType = obj3;
        this.$selectedIndex = i;
        this.$$changed = i2;
    }
}
