/*
 * One TextWatcher class that serves three different targets, chosen by kind. For kind 0 it updates
 * the save menu item of a ChangeNameFragment after each edit. For kind 1 it refreshes a SearchView
 * on each change, and for any other kind it calls k on an InverseBindingListener.
 * beforeTextChanged returns without acting for every kind.
 */
package app.settings2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.settings.devicesettings.change_name.views.ChangeNameFragment;

import androidx.databinding.InverseBindingListener;

// kind selects the target: 0 a ChangeNameFragment, 1 a SearchView, otherwise a binding listener.
public final class MultiTextWatcher implements TextWatcher {
    public final int kind;
    /**
     * Typed as Object, so each callback casts it to the type its kind expects; pairing a kind with
     * the wrong target fails with ClassCastException when that callback runs.
     */
    public final Object target;

    public MultiTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void handleAfterText(Editable editable) {
    }

    private final void handleAfterTextAlt(Editable editable) {
    }

    private final void onTextChangingStart(int start, int before, int count, CharSequence text) {
    }

    private final void onTextChangingCount(int start, int before, int count, CharSequence text) {
    }

    private final void onTextChangingAfter(int start, int before, int count, CharSequence text) {
    }

    private final void onTextChangingEnd(int start, int before, int count, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                ChangeNameFragment changeNameFragment = (ChangeNameFragment) target;
                Menu menu = changeNameFragment.menu;
                // Without a menu, findItem stays null and nothing is changed.
                MenuItem findItem = menu != null ? menu.findItem(R.id.save) : null;
                if (findItem != null) {
                    // Save is enabled only for non-empty text while the view model is not saving;
                    // for example, typing one character during a save leaves it disabled.
                    findItem.setEnabled((editable == null || editable.length() == 0 || changeNameFragment.getViewModel().isSaving) ? false : true);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 0:
                return;
            case 1:
                SearchView searchView = (SearchView) target;
                // The text of o0 is stored into U0, and its emptiness decides the visibility
                // choices below.
                boolean isEmpty = TextUtils.isEmpty(searchView.U0 = searchView.o0.getText());
                searchView.x(!isEmpty);
                // visibility starts at GONE (8). Only when T0 is set, M0 is not and the text is
                // empty does t0 become GONE and v0 VISIBLE (0); otherwise v0 is GONE.
                int visibility = 8;
                if (searchView.T0 && !searchView.M0 && isEmpty) {
                    searchView.t0.setVisibility(8);
                    visibility = 0;
                }
                searchView.v0.setVisibility(visibility);
                searchView.t();
                searchView.w();
                s.toString();
                return;
            default:
                InverseBindingListener actionCallback = (InverseBindingListener) target;
                // A null listener is tolerated, and the change is then ignored.
                if (actionCallback != null) {
                    actionCallback.k();
                    return;
                }
                return;
        }
    }
}
