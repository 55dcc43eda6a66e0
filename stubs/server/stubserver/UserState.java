// Stand-in for the app's backend server: one user's state, kept in memory.
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class UserState {
    /** A task's count; a daily task's count and paid flag belong to {@code day}. */
    static final class Progress {
        LocalDate day;
        int count;
        boolean paid;
    }

    /** One day's sleep: the time of its first ended session and the minutes slept. */
    static final class SleepDay {
        String createTime;
        int minutes;
    }

    String userId;
    String userName;
    int showId;
    String inviteCode;
    String beInviteCode;
    String createTime;
    String openId;
    int loginType;
    int energy = 100;
    int maxEnergy = 100;
    int balance;
    int totalAmount;
    int inviteTotal;
    int totalSign;
    int streak;
    LocalDate lastSignDay;
    String lastReward;
    final List<long[]> signs = new ArrayList<>(); // {epoch ms, reward}
    String sessionId;
    Long sleepStart;
    Long sleepEnd;
    int rankSleepCount;
    int rankSleepTime;
    boolean redPacketTaken;
    final Map<Integer, Progress> tasks = new HashMap<>();
    final TreeMap<LocalDate, SleepDay> sleepDays = new TreeMap<>();

    void pay(int gold) {
        balance += gold;
        totalAmount += gold;
    }

    /** One star per hour slept in total, up to 王者9星 (59). */
    int level() {
        return Math.min(59, rankSleepTime / 60);
    }
}
