/*
 * Names a field together with a map from annotation type to annotation instance, and getAnnotation
 * looks up an entry by its class. Equality and hashing combine the name with the whole map, so two
 * descriptors with the same name but different properties are not equal.
 */
package encoding;

import app.core.DescriptorBuilder;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

  public final String name;
  public final Map<Class<?>, Object> properties;

  public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  public static DescriptorBuilder builder(String name) {
    return new DescriptorBuilder(name, 3);
  }

  public static FieldDescriptor of(String name) {
    return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
  }

  @SuppressWarnings("unchecked")
  public final <T extends Annotation> T getAnnotation(Class<T> annotationType) {
    // Returns null when there is no entry for annotationType. The cast is unchecked, so a
    // mismatched value fails with ClassCastException only where the caller uses it.
    return (T) properties.get(annotationType);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor that = (FieldDescriptor) o;
    return name.equals(that.name) && properties.equals(that.properties);
  }

  @Override
  public int hashCode() {
    return 31 * name.hashCode() + properties.hashCode();
  }

  @Override
  public String toString() {
    return "FieldDescriptor{"
        + "name="
        + name
        + ", properties="
        + properties.values()
        + "}";
  }

}
