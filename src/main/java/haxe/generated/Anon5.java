/*
 * Holds three String fields, auth, onAccountCreated and onCredentialsMigrated, and serves them to
 * DynamicObject's string-keyed access. Reads switch on the name and defer to the superclass for
 * null or unknown names. Writes dispatch on the name's hashCode, so they throw on a null name;
 * they then cast the value to String and store it.
 */
package haxe.generated;

import haxe.ds.StringMap;
import haxe.jvm.DynamicObject;

public class Anon5 extends DynamicObject
{
	public Anon5(String auth, String onAccountCreated, String onCredentialsMigrated)
	{
		super(null);
		this.auth = auth;
		this.onAccountCreated = onAccountCreated;
		this.onCredentialsMigrated = onCredentialsMigrated;
	}

	public String	auth ;

	public String	onAccountCreated ;

	public String	onCredentialsMigrated ;

	protected StringMap<Object> _hx_getKnownFields()
	{
		StringMap<Object> tmp = new StringMap<>();
		tmp.set("auth", this.auth);
		tmp.set("onAccountCreated", this.onAccountCreated);
		tmp.set("onCredentialsMigrated", this.onCredentialsMigrated);
		return tmp;
	}

	public Object _hx_getField(String field)
	{
		if(field != null)
		{
			switch(field)
			{
				case "onAccountCreated":
					return this.onAccountCreated;
				case "onCredentialsMigrated":
					return this.onCredentialsMigrated;
				case "auth":
					return this.auth;
			}
		}
		return super._hx_getField( field);
	}

	public void _hx_setField(String field, Object object)
	{
		// Each matched case also passes the value to the superclass setter when _hx_deletedAField
		// is non-null, while unmatched names go only to the superclass.
		switch(field.hashCode())
		{
			case -1035664682:
				this.onCredentialsMigrated = ((String) (object) );
				if(this._hx_deletedAField != null)
				{
					super._hx_setField( field, object);
				}
				return;
			case -1763256390:
				this.onAccountCreated = ((String) (object) );
				if(this._hx_deletedAField != null)
				{
					super._hx_setField( field, object);
				}
				return;
			case 3005864:
				this.auth = ((String) (object) );
				if(this._hx_deletedAField != null)
				{
					super._hx_setField( field, object);
				}
				return;
		}
		super._hx_setField( field, object);
	}
}
