package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.java.games.input.AbstractComponent;
import net.java.games.input.AbstractController;
import net.java.games.input.Component;
import net.java.games.input.Controller;
import net.java.games.input.ControllerEnvironment;
import net.java.games.input.Event;
import net.java.games.input.Rumbler;

/**
 * STAND-IN GAME PAD: not part of the game, a replacement for a device that this machine lacks.
 *
 * A JInput controller environment, loaded by JInput when its name is given in the
 * "jinput.plugins" system property. It offers one virtual pad of type STICK, its parts
 * named as DirectInput names a pad's ("Button 0", "Button 1", "Button 2", "Hat Switch"),
 * whose state is set by lines on standard input:
 *   press N     button N down (N = 0, 1 or 2)
 *   release N   button N up
 *   pov V       the hat at V (1.0 left, 0.5 right, 0.25 up, 0.75 down, 0 centred)
 */
public class StandInPadEnvironment extends ControllerEnvironment {

	protected final StandInPad pad = new StandInPad();

	public StandInPadEnvironment() {
		Thread reader = new Thread() {
			public void run() {
				BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
				try {
					for (String line = in.readLine(); line != null; line = in.readLine()) {
						pad.command(line);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		};
		reader.setDaemon(true);
		reader.start();
	}

	public Controller[] getControllers() {
		return new Controller[] { pad };
	}

	public boolean isSupported() {
		return true;
	}

	/**
	 * The virtual pad: three buttons and a POV hat.
	 */
	public static class StandInPad extends AbstractController {

		public StandInPad() {
			super("Stand-in pad", new Component[] {
					new Part("Button 0", Component.Identifier.Button._0),
					new Part("Button 1", Component.Identifier.Button._1),
					new Part("Button 2", Component.Identifier.Button._2),
					new Part("Hat Switch", Component.Identifier.Axis.POV) },
				new Controller[0], new Rumbler[0]);
		}

		public Type getType() {
			return Type.STICK;
		}

		protected boolean getNextDeviceEvent(Event event) {
			return false;
		}

		/**
		 * Applies one line: "press N", "release N" or "pov V".
		 */
		public void command(String line) {
			String[] words = line.trim().split("\\s+");
			if (words.length == 2 && (words[0].equals("press") || words[0].equals("release"))) {
				for (Component part : getComponents()) {
					if (part.getName().equals("Button " + words[1])) {
						((Part) part).value = words[0].equals("press") ? 1.0f : 0.0f;
						return;
					}
				}
			} else if (words.length == 2 && words[0].equals("pov")) {
				try {
					((Part) getComponent(Component.Identifier.Axis.POV)).value = Float.parseFloat(words[1]);
					return;
				} catch (NumberFormatException e) {
				}
			}
			System.err.println("stand-in pad: press N, release N or pov V (N: 0, 1, 2), not: " + line);
		}
	}

	/**
	 * A button or the hat, holding the value last set.
	 */
	static class Part extends AbstractComponent {

		volatile float value;

		Part(String name, Component.Identifier id) {
			super(name, id);
		}

		public boolean isRelative() {
			return false;
		}

		protected float poll() {
			return value;
		}
	}
}
