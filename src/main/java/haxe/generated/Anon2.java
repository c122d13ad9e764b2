/*
 * Holds one String, result, readable by name through _hx_getField and writable through
 * _hx_setField. The setter matches the name by hashCode, casts the value to String, and forwards
 * it to the superclass only when _hx_deletedAField is non-null.
 */
package haxe.generated;

import haxe.ds.StringMap;
import haxe.jvm.DynamicObject;

public class Anon2 extends DynamicObject
{
	public Anon2(String result)
	{
		super(null);
		this.result = result;
	}

	public String	result ;

	protected StringMap<Object> _hx_getKnownFields()
	{
		StringMap<Object> tmp = new StringMap<>();
		tmp.set("result", this.result);
		return tmp;
	}

	public Object _hx_getField(String field)
	{
		if(field != null)
		{
			switch(field)
			{
				case "result":
					return this.result;
			}
		}
		return super._hx_getField( field);
	}

	public void _hx_setField(String field, Object object)
	{
		switch(field.hashCode())
		{
			case -934426595:
				this.result = ((String) (object) );
				if(this._hx_deletedAField != null)
				{
					super._hx_setField( field, object);
				}
				return;
		}
		super._hx_setField( field, object);
	}
}
