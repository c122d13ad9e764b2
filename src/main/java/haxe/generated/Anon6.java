/*
 * Stores one Function under the name run. _hx_getField returns it for "run" and defers other names
 * to the superclass. _hx_setField casts the new value to Function and throws ClassCastException
 * for any other type.
 */
package haxe.generated;

import haxe.ds.StringMap;
import haxe.jvm.DynamicObject;
import haxe.jvm.Function;

public class Anon6 extends DynamicObject
{
	public Anon6(Function run)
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
