/*
 * Pairs a username with a StringMap of String attributes and exposes both through DynamicObject's
 * by-name getter and setter. The getter sends unknown or null names to the superclass. The setter
 * needs a non-null name because it switches on hashCode.
 */
package haxe.generated;

import haxe.ds.StringMap;
import haxe.jvm.DynamicObject;

public class Anon3 extends DynamicObject
{
	public Anon3(StringMap<String> attributes, String username)
	{
		super(null);
		this.attributes = attributes;
		this.username = username;
	}

	public StringMap<String>	attributes ;

	public String	username ;

	protected StringMap<Object> _hx_getKnownFields()
	{
		StringMap<Object> tmp = new StringMap<>();
		tmp.set("attributes", this.attributes);
		tmp.set("username", this.username);
		return tmp;
	}

	public Object _hx_getField(String field)
	{
		if(field != null)
		{
			switch(field)
			{
				case "username":
					return this.username;
				case "attributes":
					return this.attributes;
			}
		}
		return super._hx_getField( field);
	}

	public void _hx_setField(String field, Object object)
	{
		switch(field.hashCode())
		{
			case -265713450:
				this.username = ((String) (object) );
				if(this._hx_deletedAField != null)
				{
					super._hx_setField( field, object);
				}
				return;
			case 405645655:
				// The cast checks only the raw StringMap type, so a map holding non-String values
				// is accepted here.
				this.attributes = ((StringMap<String>) (object) );
				if(this._hx_deletedAField != null)
				{
					super._hx_setField( field, object);
				}
				return;
		}
		super._hx_setField( field, object);
	}
}
