/*
 * Drives a message TextView and a progress bar from three bound values: success, message and
 * loading. Each setter stores its value, marks its dirty bit and requests a rebind.
 * executeBindings then takes the bits and updates only the views whose inputs changed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.widgets.AppUtils;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class EnabledTextBinding extends LoadingStatusBinding {
   /**
    * Pending-change bits, touched only under synchronized(this): 1 success, 2 message, 4 loading,
    * 8 full invalidation, which every mask below includes.
    */
   public long dirtyFlags;


   public EnabledTextBinding(DataBindingComponent component, View root, TextView messageView, ProgressBar progressBar) {
      super(component, root, messageView, progressBar);
   }

   @Override
   public final void setLoading(Boolean loading) {
      this.mLoadingFlag = loading;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(57);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         // Reading and zeroing the bits in one locked step keeps a setter that runs during this
         // pass from losing its bit; it waits for the next rebind.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Boolean success = this.mSuccessFlag;
      String message = this.mMessage;
      Boolean loading = this.mLoadingFlag;
      boolean isSuccess;
      // Mask 13 is success, loading or invalidation, the inputs of the enabled state; bits 16 to
      // 128 only record branches taken within this pass.
      if ((flags & 13L) != 0L) {
         isSuccess = ViewDataBinding.safeUnbox(success);
         if (isSuccess) {
            flags |= 32L;
         } else {
            flags |= 16L;
         }
      } else {
         isSuccess = false;
      }

      boolean isLoading;
      if ((flags & 14L) != 0L) {
         isLoading = ViewDataBinding.safeUnbox(loading);
         if (isLoading) {
            flags |= 128L;
         } else {
            flags |= 64L;
         }
      } else {
         isLoading = false;
      }

      boolean notLoading;
      // Bit 32 is set only when success is true, so loading is read again here to derive
      // notLoading; with success false, notLoading stays false.
      if ((flags & 32L) != 0L) {
         isLoading = ViewDataBinding.safeUnbox(loading);
         if ((flags & 14L) != 0L) {
            if (isLoading) {
               flags |= 128L;
            } else {
               flags |= 64L;
            }
         }

         notLoading = !isLoading;
      } else {
         notLoading = false;
      }

      // The message view is enabled only after success while nothing is loading.
      long successDirty = flags & 13L;
      boolean enabled = false;
      if (successDirty != 0L && isSuccess) {
         enabled = notLoading;
      }

      long loadingDirty = flags & 14L;
      String shownMessage = null;
      // Mask 14 is message, loading or invalidation. While loading, the text is null; otherwise
      // the stored message is shown, so a message set during loading appears once loading ends.
      if (loadingDirty != 0L) {
         if (isLoading) {
            shownMessage = null;
         } else {
            shownMessage = message;
         }
      }

      if (loadingDirty != 0L) {
         TextViewBindingAdapter.setText(this.mMessageView, shownMessage);
      }

      if (successDirty != 0L) {
         this.mMessageView.setEnabled(enabled);
      }

      // Mask 12 is loading or invalidation; the bar is visible exactly while loading is true, and
      // null unboxes to false.
      if ((flags & 12L) != 0L) {
         AppUtils.setVisibleOrGone(this.mProgressBar, isLoading);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Any other id returns false so the caller knows it was not handled.
      if (53 == variableId) {
         this.setSuccess((Boolean)variable);
      } else if (13 == variableId) {
         this.setMessage((String)variable);
      } else {
         if (57 != variableId) {
            return false;
         }

         this.setLoading((Boolean)variable);
      }

      return true;
   }

   @Override
   public final void setMessage(String message) {
      this.mMessage = message;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(13);
      this.requestRebind();
   }

   @Override
   public final void setSuccess(Boolean success) {
      this.mSuccessFlag = success;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(53);
      this.requestRebind();
   }
}
