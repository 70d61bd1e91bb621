package heartbeat;

/** Says which heartbeat a request carries. */
public interface HeartbeatSource {
}
