/*
 * Holds a name/value pair of Strings with by-name access for DynamicObject. The getter falls back
 * to the superclass for any other or null name. The setter matches by hashCode, casts to String,
 * and also forwards to the superclass when _hx_deletedAField is non-null.
 */
package haxe.generated;

import haxe.ds.StringMap;
import haxe.jvm.DynamicObject;

public class Anon4 extends DynamicObject
{
	public Anon4(String name, String value)
	{
		super(null);
		this.name = name;
		this.value = value;
	}

	public String	name ;

	public String	value ;

	/**
	 * Returns a new map on each call.
	 */
	protected StringMap<Object> _hx_getKnownFields()
	{
		StringMap<Object> tmp = new StringMap<>();
		tmp.set("name", this.name);
		tmp.set("value", this.value);
		return tmp;
	}

	public Object _hx_getField(String field)
	{
		if(field != null)
		{
			switch(field)
			{
				case "value":
					return this.value;
				case "name":
					return this.name;
			}
		}
		return super._hx_getField( field);
	}

	public void _hx_setField(String field, Object object)
	{
		switch(field.hashCode())
		{
			case 111972721:
				this.value = ((String) (object) );
				if(this._hx_deletedAField != null)
				{
					super._hx_setField( field, object);
				}
				return;
			case 3373707:
				this.name = ((String) (object) );
				if(this._hx_deletedAField != null)
				{
					super._hx_setField( field, object);
				}
				return;
		}
		super._hx_setField( field, object);
	}
}
