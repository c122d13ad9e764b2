/*
 * Holds a Bytes body and an int status, reachable by name through DynamicObject's getter and
 * setter, which defer unknown names to the superclass.
 */
package haxe.generated;

import haxe.ds.StringMap;
import haxe.io.Bytes;
import haxe.jvm.DynamicObject;
import haxe.jvm.Jvm;

public class Anon7 extends DynamicObject
{
	public Anon7(Bytes body, int status)
	{
		super(null);
		this.body = body;
		this.status = status;
	}

	public Bytes	body ;

	public int	status ;

	protected StringMap<Object> _hx_getKnownFields()
	{
		StringMap<Object> tmp = new StringMap<>();
		tmp.set("body", this.body);
		// status is boxed to an Integer both here and in _hx_getField.
		tmp.set("status", (this.status));
		return tmp;
	}

	public Object _hx_getField(String field)
	{
		if(field != null)
		{
			switch(field)
			{
				case "status":
					return (this.status);
				case "body":
					return this.body;
			}
		}
		return super._hx_getField( field);
	}

	public void _hx_setField(String field, Object object)
	{
		switch(field.hashCode())
		{
			case -892481550:
				// Unlike body, status goes through Jvm.toInt rather than a cast before being
				// stored in the primitive field.
				this.status = Jvm.toInt(object);
				if(this._hx_deletedAField != null)
				{
					super._hx_setField( field, object);
				}
				return;
			case 3029410:
				this.body = ((Bytes) (object) );
				if(this._hx_deletedAField != null)
				{
					super._hx_setField( field, object);
				}
				return;
		}
		super._hx_setField( field, object);
	}
}
