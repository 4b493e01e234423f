// Stand-in for androidx.databinding's DataBinderMapper (not served here): maps a data-bound layout to its binding.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
