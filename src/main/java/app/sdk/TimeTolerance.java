/*
 * Decides where a seek lands, given a target position, the drift allowed on each side and two
 * candidate sync positions. Instances are immutable and are compared by both tolerances.
 */
package app.sdk;

/** Defines the maximum offsets before and after a seek position. */
public final class TimeTolerance {

  /** No tolerance on either side of the seek position. */
  public static final TimeTolerance ZERO;

  static {
    // ZERO has no tolerance on either side, so resolveSeekPositionUs always returns the requested
    // position unchanged for it.
    TimeTolerance zero = new TimeTolerance(0L, 0L);
    new TimeTolerance(Long.MAX_VALUE, Long.MAX_VALUE);
    new TimeTolerance(Long.MAX_VALUE, 0L);
    new TimeTolerance(0L, Long.MAX_VALUE);
    ZERO = zero;
  }

  /** The maximum offset before the seek position. */
  public final long toleranceBeforeUs;

  /** The maximum offset after the seek position. */
  public final long toleranceAfterUs;

  /**
   * @param toleranceBeforeUs The maximum offset before the seek position; must not be negative.
   * @param toleranceAfterUs The maximum offset after the seek position; must not be negative.
   */
  public TimeTolerance(long toleranceBeforeUs, long toleranceAfterUs) {
    V0.a_2.e(toleranceBeforeUs >= 0);
    V0.a_2.e(toleranceAfterUs >= 0);
    this.toleranceBeforeUs = toleranceBeforeUs;
    this.toleranceAfterUs = toleranceAfterUs;
  }

  /**
   * Returns the resolved seek position.
   *
   * @param positionUs The seek position.
   * @param firstSyncUs The first sync position.
   * @param secondSyncUs The second sync position.
   * @return {@code positionUs} if both tolerances are zero. Otherwise the sync position that lies
   *     inclusively between {@code positionUs - toleranceBeforeUs} and {@code positionUs +
   *     toleranceAfterUs}; if both do, the one nearer to {@code positionUs} (the first on a tie);
   *     if neither does, {@code positionUs - toleranceBeforeUs}.
   */
  public long resolveSeekPositionUs(long positionUs, long firstSyncUs, long secondSyncUs) {
    if (toleranceBeforeUs == 0 && toleranceAfterUs == 0) {
      return positionUs;
    }
    // Subtraction and addition saturate to Long.MIN_VALUE / Long.MAX_VALUE on overflow.
    long minPositionUs = positionUs - toleranceBeforeUs;
    // Subtracting can only overflow when the tolerance and the position differ in sign and the
    // result's sign differs from the position. The XOR test checks exactly that, so Long.MIN_VALUE
    // + 5 minus 10, which wraps to a positive value, is clamped.
    if (((toleranceBeforeUs ^ positionUs) & (positionUs ^ minPositionUs)) < 0) {
      minPositionUs = Long.MIN_VALUE;
    }
    long maxPositionUs = positionUs + toleranceAfterUs;
    // Adding overflows only when the sum's sign differs from both operands, which is what this
    // test checks; Long.MAX_VALUE - 1 plus 5 is clamped to Long.MAX_VALUE.
    if (((toleranceAfterUs ^ maxPositionUs) & (positionUs ^ maxPositionUs)) < 0) {
      maxPositionUs = Long.MAX_VALUE;
    }
    // Both bounds are inclusive. With positionUs 1000, a tolerance of 100 before and 50 after, the
    // window runs from 900 to 1050.
    boolean firstSyncPositionValid = minPositionUs <= firstSyncUs && firstSyncUs <= maxPositionUs;
    boolean secondSyncPositionValid =
        minPositionUs <= secondSyncUs && secondSyncUs <= maxPositionUs;
    if (firstSyncPositionValid && secondSyncPositionValid) {
      // In that example, sync positions 950 and 1040 both fall inside; their distances are 50 and
      // 40, so 1040 is chosen. On equal distances the first wins because of the <=.
      return Math.abs(firstSyncUs - positionUs) <= Math.abs(secondSyncUs - positionUs)
          ? firstSyncUs
          : secondSyncUs;
    } else if (firstSyncPositionValid) {
      return firstSyncUs;
    } else if (secondSyncPositionValid) {
      return secondSyncUs;
    } else {
      // When neither candidate fits, the lower bound is returned, so sync positions 800 and 1200
      // give 900.
      return minPositionUs;
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || TimeTolerance.class != obj.getClass()) {
      return false;
    }
    TimeTolerance other = (TimeTolerance) obj;
    return toleranceBeforeUs == other.toleranceBeforeUs
        && toleranceAfterUs == other.toleranceAfterUs;
  }

  @Override
  public int hashCode() {
    // Each tolerance is cut to its low 32 bits before mixing. Equal objects always share a hash,
    // but large distinct values can collide.
    return 31 * (int) toleranceBeforeUs + (int) toleranceAfterUs;
  }
}
