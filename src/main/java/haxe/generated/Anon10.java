/*
 * Wraps a single Function in a run field that can be reached directly or through DynamicObject's
 * string-keyed lookups. The setter casts any value to Function and also forwards it to the
 * superclass when _hx_deletedAField is non-null.
 */
package haxe.generated;

import haxe.ds.StringMap;
import haxe.jvm.DynamicObject;
import haxe.jvm.Function;

public class Anon10 extends DynamicObject
{
	public Anon10(Function run)
	{
		super(null);
		this.run = run;
	}

	public Function	run ;

	protected StringMap<Object> _hx_getKnownFields()
	{
		StringMap<Object> tmp = new StringMap<>();
		tmp.set("run", this.run);
		return tmp;
	}

	public Object _hx_getField(String field)
	{
		if(field != null)
		{
			switch(field)
			{
				case "run":
					return this.run;
			}
		}
		return super._hx_getField( field);
	}

	public void _hx_setField(String field, Object object)
	{
		switch(field.hashCode())
		{
			case 113291:
				this.run = ((Function) (object) );
				if(this._hx_deletedAField != null)
				{
					super._hx_setField( field, object);
				}
				return;
		}
		super._hx_setField( field, object);
	}
}
