/*
 * Value object for one rollout assignment: rollout and variant ids, a parameter key and value, and
 * a template version. Equality compares all five fields. Hashing folds the same five fields in the
 * same order, so equal instances hash alike.
 */
package rollout;

public final class RolloutAssignment extends RolloutBase {
  public final String rolloutId;

  public final String variantId;

  public final String parameterKey;

  public final String parameterValue;

  public final long templateVersion;

  public RolloutAssignment(
      String rolloutId,
      String variantId,
      String parameterKey,
      String parameterValue,
      long templateVersion) {
    this.rolloutId = rolloutId;
    this.variantId = variantId;
    this.parameterKey = parameterKey;
    this.parameterValue = parameterValue;
    this.templateVersion = templateVersion;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RolloutBase)) {
      return false;
    } else {
      RolloutAssignment that = (RolloutAssignment) other;
      // All four strings must be non-null, since both equals and hashCode call methods on them.
      return this.rolloutId.equals(that.rolloutId)
          && this.variantId.equals(that.variantId)
          && this.parameterKey.equals(that.parameterKey)
          && this.parameterValue.equals(that.parameterValue)
          && this.templateVersion == that.templateVersion;
    }
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, and int overflow simply
    // wraps around.
    int hash = this.rolloutId.hashCode() ^ 1000003;
    hash = hash * 1000003 ^ this.variantId.hashCode();
    hash = hash * 1000003 ^ this.parameterKey.hashCode();
    hash = hash * 1000003 ^ this.parameterValue.hashCode();
    // Folds the 64-bit version into 32 bits by XORing its high half into its low half. For
    // example, 0x100000002 gives 1 ^ 2 = 3.
    hash = hash * 1000003 ^ (int) (this.templateVersion >>> 32 ^ this.templateVersion);
    return hash;
  }

  @Override
  public final String toString() {
    // Produces text such as RolloutAssignment{rolloutId=..., variantId=..., parameterKey=...,
    // parameterValue=..., templateVersion=...}.
    return "RolloutAssignment{"
        + "rolloutId=" + this.rolloutId + ", "
        + "variantId=" + this.variantId + ", "
        + "parameterKey=" + this.parameterKey + ", "
        + "parameterValue=" + this.parameterValue + ", "
        + "templateVersion=" + this.templateVersion
        + "}";
  }
}
