/*
 * Combines an array of V_2 entries, each keyed by a uid, into one sequence by keeping running sums
 * of each entry's o() and h() counts. The constructor walks the entries once, in order, and fills
 * two offset arrays and a uid-to-index map. Every accessor after that only reads these arrays. The
 * list constructor first splits PeriodUidPair objects into parallel period and uid arrays.
 */
package app.sdk;

import S0.V_2;
import p1.e0_2;

import java.util.ArrayList;
import java.util.HashMap;

/** Concatenates one or more {@link V_2} instances, each identified by a uid. */
public final class ConcatenatedTimeline extends BaseTimeline {

  /**
   * Entry i holds the sum of h() over the entries before i, so h() values 2 and 3 give {0, 2}.
   */
  public final int[] windowOffsets;
  /**
   * Entry i holds the sum of o() over the entries before i, so o() values 1 and 4 give {0, 1}.
   */
  public final int[] positionOffsets;
  public final int periodCount;
  public final int windowCount;
  public final V_2[] periods;
  public final Object[] uids;
  public final HashMap uidToIndex;

  /**
   * periods and uids are read as parallel arrays, so uids must be at least as long as periods or
   * the loop fails with an index error. The periods array is kept as given, not copied.
   */
  public ConcatenatedTimeline(V_2[] periods, Object[] uids, e0_2 clock) {
    super(clock);
    int windowCount = 0;
    int periodCount = 0;
    int length = periods.length;
    this.periods = periods;
    windowOffsets = new int[length];
    positionOffsets = new int[length];
    this.uids = uids;
    uidToIndex = new HashMap<>();
    int index = 0;
    for (V_2 period : periods) {
      this.periods[index] = period;
      // Each offset is stored before that entry's count is added, so a slot holds the total of the
      // earlier entries and never includes its own.
      positionOffsets[index] = windowCount;
      windowOffsets[index] = periodCount;
      windowCount += period.o();
      periodCount += this.periods[index].h();
      // A duplicate uid overwrites the earlier mapping, so a lookup returns the last index that
      // holds it.
      uidToIndex.put(uids[index], index++);
    }
    this.windowCount = windowCount;
    this.periodCount = periodCount;
  }

  @Override
  public int o() {
    return windowCount;
  }

  @Override
  public int h() {
    return periodCount;
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    Integer index = (Integer) uidToIndex.get(uid);
    // An unknown uid gives -1 instead of null.
    return index == null ? -1 : index;
  }

  @Override
  public int getNextWindowIndex(int windowIndex) {
    return V0.v_2.e(windowOffsets, windowIndex + 1, false, false);
  }

  @Override
  public int getPreviousWindowIndex(int windowIndex) {
    return V0.v_2.e(positionOffsets, windowIndex + 1, false, false);
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    return uids[periodIndex];
  }

  @Override
  public int getFirstWindowIndexOfPeriod(int periodIndex) {
    return windowOffsets[periodIndex];
  }

  @Override
  public int getPeriodOffset(int periodIndex) {
    return positionOffsets[periodIndex];
  }

  @Override
  public V_2 getPeriod(int periodIndex) {
    return periods[periodIndex];
  }

  /**
   * Creates the timeline from a list of {@link PeriodUidPair}s.
   */
  public ConcatenatedTimeline(ArrayList list, e0_2 clock) {
    // Both helpers walk the same list in the same order, so index i in the period array and index
    // i in the uid array come from the same pair.
    this(getPeriods(list), getUids(list), clock);
  }

  private static V_2[] getPeriods(ArrayList list) {
    V_2[] periods = new V_2[list.size()];
    int index = 0;
    for (Object pair : list) {
      periods[index++] = ((PeriodUidPair) pair).getPeriod();
    }
    return periods;
  }

  private static Object[] getUids(ArrayList list) {
    Object[] uids = new Object[list.size()];
    int index = 0;
    for (Object pair : list) {
      uids[index++] = ((PeriodUidPair) pair).getUid();
    }
    return uids;
  }
}
