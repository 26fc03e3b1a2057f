package calrarel;

/**
 * CLDC has no reflective method calls, so each class name is matched here by hand and its static
 * routine is called directly on the class of that name in package unnamed.
 */
public abstract class ClassManager {
	/**
	 * Re-runs the static setup of the named class. Matching is exact and case-sensitive. An
	 * unknown name does nothing, and null throws NullPointerException before any branch. The names
	 * here must stay identical to those in cleanClass, or a class could be cleaned but never set
	 * up again, or the reverse.
	 */
	public static void reinitClass(String strClassName)  {
		// Each branch returns at once, so only the first match runs. Branch order does not matter
		// as long as the names stay distinct.
		if(strClassName.equals("w")) {
			unnamed.w.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("k")) {
			unnamed.k.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("ae")) {
			unnamed.ae.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("j")) {
			unnamed.j.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("o")) {
			unnamed.o.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("v")) {
			unnamed.v.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("t")) {
			unnamed.t.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("ai")) {
			unnamed.ai.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("u")) {
			unnamed.u.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("af")) {
			unnamed.af.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("i")) {
			unnamed.i.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("aa")) {
			unnamed.aa.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("h")) {
			unnamed.h.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("ag")) {
			unnamed.ag.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("c")) {
			unnamed.c.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("p")) {
			unnamed.p.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("r")) {
			unnamed.r.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("Browser")) {
			unnamed.Browser.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("g")) {
			unnamed.g.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("l")) {
			unnamed.l.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("d")) {
			unnamed.d.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("s")) {
			unnamed.s.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("x")) {
			unnamed.x.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("n")) {
			unnamed.n.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("ah")) {
			unnamed.ah.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("ac")) {
			unnamed.ac.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("q")) {
			unnamed.q.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("a")) {
			unnamed.a.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("e")) {
			unnamed.e.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("y")) {
			unnamed.y.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("b")) {
			unnamed.b.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("MegaSenderMIDlet")) {
			unnamed.MegaSenderMIDlet.staticClinitSuperClone();
			return;
		}
		else if(strClassName.equals("bm")) {
			unnamed.bm.staticClinitSuperClone();
			return;
		}
	}
	
	/** Clean the static data of the passed class */
	public static void cleanClass(String strClassName) {
		// Same rules as reinitClass: exact, case-sensitive match, silent for unknown names,
		// NullPointerException on null. Adding a class means adding a branch with the same name
		// string to both methods.
		if(strClassName.equals("w")) {
			unnamed.w.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("k")) {
			unnamed.k.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("ae")) {
			unnamed.ae.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("j")) {
			unnamed.j.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("o")) {
			unnamed.o.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("v")) {
			unnamed.v.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("t")) {
			unnamed.t.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("ai")) {
			unnamed.ai.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("u")) {
			unnamed.u.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("af")) {
			unnamed.af.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("i")) {
			unnamed.i.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("aa")) {
			unnamed.aa.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("h")) {
			unnamed.h.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("ag")) {
			unnamed.ag.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("c")) {
			unnamed.c.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("p")) {
			unnamed.p.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("r")) {
			unnamed.r.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("Browser")) {
			unnamed.Browser.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("g")) {
			unnamed.g.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("l")) {
			unnamed.l.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("d")) {
			unnamed.d.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("s")) {
			unnamed.s.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("x")) {
			unnamed.x.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("n")) {
			unnamed.n.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("ah")) {
			unnamed.ah.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("ac")) {
			unnamed.ac.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("q")) {
			unnamed.q.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("a")) {
			unnamed.a.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("e")) {
			unnamed.e.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("y")) {
			unnamed.y.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("b")) {
			unnamed.b.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("MegaSenderMIDlet")) {
			unnamed.MegaSenderMIDlet.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}
		else if(strClassName.equals("bm")) {
			unnamed.bm.staticSuperCleaningRoutine(); // Cleaning the static data of the specified MIDlet class
			return;
		}

	}
}
