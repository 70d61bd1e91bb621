package scheduling;

/** The runner a connection holder schedules its work on; the holder only keeps it. */
public final class TaskRunner {
}
