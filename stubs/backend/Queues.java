// Stand-in back-end check-in queues: each salon's wait list in memory, served by its stylists as the clock runs, with wait estimates, places in line and cancelling.
package backend;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class Queues {

    public enum State { WAITING, IN_SERVICE, COMPLETED, CANCELED }

    public static final class Entry {
        public long id;
        public String storeNumber;
        public String name;
        public String phone;
        public int guests;
        public String applicationInstanceId;
        public Integer profileId;
        public String source;
        public String ipAddress;
        public boolean walkIn;
        public Instant createdAt;
        public Instant serviceEnd;
        public State state = State.WAITING;
    }

    private static final class Line {
        final List<Entry> entries = new ArrayList<>();
        Instant[] freeAt;
    }

    private final BackendData data;
    private final Clock clock;
    private final Map<String, Line> lines = new LinkedHashMap<>();
    private final Map<Long, Entry> byId = new LinkedHashMap<>();
    private final AtomicLong nextId = new AtomicLong(3000001);

    Queues(BackendData data, Clock clock) {
        this.data = data;
        this.clock = clock;
    }

    public ZonedDateTime now() {
        return ZonedDateTime.now(clock);
    }

    /** The salon's computer id: its number with a fixed prefix. */
    public static long computerId(BackendData.Salon salon) {
        String digits = salon.number.replaceAll("\\D", "");
        return 800000L + (digits.isEmpty() ? 0 : Long.parseLong(digits));
    }

    private Line line(BackendData.Salon salon) {
        Line line = lines.get(salon.number);
        if (line == null) {
            line = new Line();
            Instant now = clock.instant();
            line.freeAt = new Instant[Math.max(1, salon.stylists)];
            Arrays.fill(line.freeAt, now);
            lines.put(salon.number, line);
            // the people already waiting when the salon is first asked about
            if (salon.isOpen(now())) {
                for (int i = 0; i < salon.walkIns; i++) {
                    Entry e = newEntry(salon, "Walk-in " + (char) ('A' + i), "", 1);
                    e.walkIn = true;
                    e.source = "walkin";
                    line.entries.add(e);
                }
            }
        }
        advance(salon, line, clock.instant());
        return line;
    }

    private Entry newEntry(BackendData.Salon salon, String name, String phone, int guests) {
        Entry e = new Entry();
        e.id = nextId.getAndIncrement();
        e.storeNumber = salon.number;
        e.name = name;
        e.phone = phone;
        e.guests = guests;
        e.createdAt = clock.instant();
        byId.put(e.id, e);
        return e;
    }

    /** Lets the stylists take the waiting people in order, up to now, and finishes the services that are over. */
    private void advance(BackendData.Salon salon, Line line, Instant now) {
        boolean progressed = true;
        while (progressed) {
            progressed = false;
            for (Entry e : line.entries) {
                if (e.state == State.IN_SERVICE && !e.serviceEnd.isAfter(now)) e.state = State.COMPLETED;
            }
            Entry next = null;
            for (Entry e : line.entries) {
                if (e.state == State.WAITING) {
                    next = e;
                    break;
                }
            }
            if (next == null) break;
            int stylist = earliest(line.freeAt);
            Instant start = max(line.freeAt[stylist], next.createdAt);
            if (!start.isAfter(now)) {
                next.state = State.IN_SERVICE;
                next.serviceEnd = start.plus(Duration.ofMinutes((long) salon.minutesPerCut * next.guests));
                line.freeAt[stylist] = next.serviceEnd;
                progressed = true;
            }
        }
        line.entries.removeIf(e -> e.state == State.COMPLETED && e.walkIn);
    }

    private static int earliest(Instant[] times) {
        int best = 0;
        for (int i = 1; i < times.length; i++) if (times[i].isBefore(times[best])) best = i;
        return best;
    }

    private static Instant max(Instant a, Instant b) {
        return a.isAfter(b) ? a : b;
    }

    /** Minutes until a stylist would be free for someone behind every waiting entry before `until` (null: all of them). */
    private long waitMinutes(BackendData.Salon salon, Line line, Entry until) {
        Instant now = clock.instant();
        Instant[] free = line.freeAt.clone();
        for (int i = 0; i < free.length; i++) free[i] = max(free[i], now);
        for (Entry e : line.entries) {
            if (e == until) break;
            if (e.state != State.WAITING) continue;
            int s = earliest(free);
            free[s] = free[s].plus(Duration.ofMinutes((long) salon.minutesPerCut * e.guests));
        }
        return Math.max(0, Duration.between(now, free[earliest(free)]).toMinutes());
    }

    public synchronized long estimatedWait(BackendData.Salon salon) {
        return waitMinutes(salon, line(salon), null);
    }

    public synchronized long estimatedWait(Entry entry) {
        BackendData.Salon salon = data.salon(entry.storeNumber);
        Line line = line(salon);
        return entry.state == State.WAITING ? waitMinutes(salon, line, entry) : 0;
    }

    /** Adds someone to the salon's wait list. */
    public synchronized Entry checkIn(BackendData.Salon salon, String name, String phone, int guests) {
        Line line = line(salon);
        Entry e = newEntry(salon, name, phone, guests);
        line.entries.add(e);
        advance(salon, line, clock.instant());
        return e;
    }

    /** The entry with this id, brought up to date; null when unknown. */
    public synchronized Entry find(long id) {
        Entry e = byId.get(id);
        if (e != null) line(data.salon(e.storeNumber));
        return e;
    }

    public synchronized Entry cancel(long id) {
        Entry e = find(id);
        if (e != null && e.state == State.WAITING) {
            e.state = State.CANCELED;
            lines.get(e.storeNumber).entries.remove(e);
        }
        return e;
    }

    /** 1 + the number of people waiting ahead; 0 when no longer waiting. */
    public synchronized int placeInLine(Entry entry) {
        if (entry.state != State.WAITING) return 0;
        int place = 1;
        for (Entry e : line(data.salon(entry.storeNumber)).entries) {
            if (e == entry) break;
            if (e.state == State.WAITING) place += e.guests;
        }
        return place;
    }

    /** The people waiting at the salon, in order. */
    public synchronized List<Entry> waiting(BackendData.Salon salon) {
        List<Entry> list = new ArrayList<>();
        for (Entry e : line(salon).entries) if (e.state == State.WAITING) list.add(e);
        return list;
    }
}
