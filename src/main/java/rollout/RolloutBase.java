package rollout;

import encoders.EncoderRegistry;

public abstract class RolloutBase {
  public static final int MARKER;

  static {
    // Runs once, when this class or a subclass such as RolloutAssignment is first initialized.
    MARKER = 0;
    // Registers the assignment encoder for the base type and its implementation.
    EncoderRegistry registry = new EncoderRegistry();
    registry.register(RolloutBase.class, AssignmentEncoder.INSTANCE);
    registry.register(RolloutAssignment.class, AssignmentEncoder.INSTANCE);
  }
}
