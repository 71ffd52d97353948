package androidx.databinding;

/**
 * The binding component the Android Gradle plugin generates; with no instance binding adapters it
 * has no members.
 */
public interface DataBindingComponent {
}
