/*
 * Binds a parameter editor layout to a SettingsSyncViewModel. The text of the view model's
 * getSyncClient() field goes into valueInput, and a full refresh also attaches the editorState
 * listener to valueInput as its text watcher and fills titleText from a string resource. Setters
 * and observable callbacks OR bits into mDirtyFlags under the object lock and then call
 * requestRebind(). executeBindings() takes and clears the bits in one locked step, then updates
 * only the views those bits cover. Local slot 0 watches the text field and slot 1 watches the view
 * model.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jalrezo.masterapp.AppResources;
import com.jalrezo.masterapp.customviews.textviews.KeyboardEditText;

import androidx.databinding.InverseBindingListener;
import app.viewmodel.SettingsSyncViewModel;

/**
 * Dirty bits: 1 editor content, 2 viewModel, 4 full refresh. The flags start at 0 and this
 * constructor does not call invalidateAll(), so nothing is drawn until invalidateAll() or a setter runs.
 */
public final class CustomParameterBinding extends ParameterBindingBase {
	/**
	 * Pairs four layout view ids with binding slots 3 to 6.
	 */
	public static final SparseIntArray sViewsWithIds;
	public InverseBindingListener editorState;
	public long mDirtyFlags;

	static {
		SparseIntArray viewsWithIds = new SparseIntArray();
		sViewsWithIds = viewsWithIds;
		viewsWithIds.put(AppResources.id.customParameterLayout, 3);
		viewsWithIds.put(AppResources.id.customParameterText, 4);
		viewsWithIds.put(AppResources.id.saveButton, 5);
		viewsWithIds.put(AppResources.id.resetButton, 6);
	}

	public CustomParameterBinding(DataBindingComponent bindingComponent, View root, KeyboardEditText valueInput, TextView titleText, TextView unitText, TextView errorText) {
		super(bindingComponent, root, valueInput, titleText, unitText, errorText);
	}

	/**
	 * Reached through onFieldChange for slot 0. Only fieldId 0, a whole-object change, marks the
	 * text dirty with bit 1; any other id is reported as not handled, so no rebind follows.
	 */
	private boolean onChangeEditorState(androidx.databinding.ObservableField editorContent, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				mDirtyFlags |= 1L;
				return true;
			}
		}
	}

	private boolean onChangeViewModel(SettingsSyncViewModel viewModel, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				mDirtyFlags |= 2L;
				return true;
			}
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		String content;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		SettingsSyncViewModel viewModel = this.viewModel;

		// Any of bits 1, 2 or 4 rereads the text. Registering slot 0 again moves the observer to
		// whatever field the current view model returns, or drops it when the view model or field
		// is null; in that case the input gets null text.
		if ((dirtyFlags & 7L) != 0L) {
			androidx.databinding.ObservableField editorContent = null;
			if (viewModel != null) {
				editorContent = viewModel.getSyncClient();
			}

			updateRegistration(0, editorContent);
			if (editorContent != null) {
				content = (String) editorContent.get();
			} else {
				content = null;
			}
		} else {
			content = null;
		}

		if ((dirtyFlags & 7L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(valueInput, content);
		}

		// editorState and the title are applied only on a full refresh. A later change to
		// editorState shows only after invalidateAll() runs again.
		if ((dirtyFlags & 4L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(valueInput, null, null, null, editorState);
			TextView title = titleText;
			String text = title.getResources().getString(AppResources.string.temperature_coefficient_description);
			if (text == null) {
				text = "";
			}
			title.setText(Html.fromHtml(text, 63));
		}

	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the bits rather than ORing them; bit 4 alone is enough because every block
			// in executeBindings tests a mask that contains it.
			mDirtyFlags = 4L;
		}

		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		if (localFieldId != 0) {
			if (localFieldId != 1) {
				return false;
			} else {
				return this.onChangeViewModel((SettingsSyncViewModel) object, fieldId);
			}
		} else {
			return this.onChangeEditorState((androidx.databinding.ObservableField) object, fieldId);
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean handled;
		// 137 is the only variable id handled here. The new view model is registered in slot 1
		// before it is stored, so later whole-object changes on it reach onChangeViewModel and set
		// bit 2.
		if (137 == variableId) {
			SettingsSyncViewModel viewModel = (SettingsSyncViewModel) variable;
			handled = true;
			this.updateRegistration(1, viewModel);
			this.viewModel = viewModel;
			synchronized (this) {
				this.mDirtyFlags |= 2L;
			}

			this.notifyPropertyChanged(137);
			this.requestRebind();
		} else {
			handled = false;
		}

		return handled;
	}
}
