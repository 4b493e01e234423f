// Stand-in for androidx.databinding's DataBindingComponent (not served here): the empty component interface.
package androidx.databinding;

public interface DataBindingComponent {
}
