package galvotor.trapperkeeper;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * Java entry point for galvotor.trapperkeeper.main.
 *
 * Each method delegates to the matching function (-main, -equals,
 * -toString, -hashCode, -clone) in the namespace when it is bound,
 * and otherwise falls back to the default behaviour.
 */

public class main
{
private static final Var mainVar = Var.internPrivate("galvotor.trapperkeeper.main","-main");
private static final Var equalsVar = Var.internPrivate("galvotor.trapperkeeper.main", "-equals");
private static final Var toStringVar = Var.internPrivate("galvotor.trapperkeeper.main", "-toString");
private static final Var hashCodeVar = Var.internPrivate("galvotor.trapperkeeper.main", "-hashCode");
private static final Var cloneVar = Var.internPrivate("galvotor.trapperkeeper.main", "-clone");

static
{
	// Runs after the Vars above are interned, so loading the namespace binds them. Any Var it
	// leaves unbound makes its method fall back.
	try {
		Util.loadWithClass("/galvotor/trapperkeeper/main", galvotor.trapperkeeper.main.class);
	} catch (Exception thrown) {
		throw sneakyThrow(thrown);
	}
}

	public boolean equals(Object obj){
		IFn fn = (IFn) ( equalsVar.isBound()?equalsVar.get():null);
		if(fn != null)
			return (Boolean) fn.invoke(this,obj);
		return super.equals(obj);
	}

	public String toString(){
		IFn fn = (IFn) (toStringVar.isBound()   ? toStringVar.get():null);
		if(fn != null)
			return (String) fn.invoke(this);
		return super.toString();
	}

	public int hashCode(){
		IFn fn = (IFn) (hashCodeVar.isBound()?hashCodeVar.get():null);
		if(fn != null)
			return ((Number) fn.invoke(this)).intValue();
		return super.hashCode();
	}

	public Object clone() {
		try {
			IFn fn = (IFn) (cloneVar.isBound()?cloneVar.get():null);
			if(fn != null)
				return fn.invoke(this);
			return super.clone();
		} catch (Throwable thrown) {
			// Rethrows unchecked. super.clone throws CloneNotSupportedException here because this
			// class does not implement Cloneable.
			throw sneakyThrow(thrown);
		}
	}

	public static void main(String [] args){
		IFn fn = (IFn) (mainVar.isBound()?mainVar.get():null);
		if(fn != null)
			 fn.applyTo(RT.seq(args));
		else
			throw new UnsupportedOperationException("galvotor.trapperkeeper.main/-main not defined");
	}

	// Rethrows any throwable without declaring it as a checked exception.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
