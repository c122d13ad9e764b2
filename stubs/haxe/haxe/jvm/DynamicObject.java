// Stand-in for the Haxe JVM runtime (no registry serves it): base of the anonymous structures haxe.generated.Anon*.
package haxe.jvm;

import haxe.ds.StringMap;

public class DynamicObject extends Object {
	/**
	 * Null until a field is deleted; no member of this stand-in deletes one.
	 */
	protected Boolean _hx_deletedAField;

	/**
	 * Every field by name once a field outside the typed ones has been set, seeded from the typed fields.
	 */
	protected StringMap<java.lang.Object> _hx_fields;

	public DynamicObject(EmptyConstructor empty) {}

	protected StringMap<java.lang.Object> _hx_getKnownFields() {
		return new StringMap<>();
	}

	@Override
	public java.lang.Object _hx_getField(String field) {
		return this._hx_fields == null ? null : this._hx_fields.get(field);
	}

	@Override
	public void _hx_setField(String field, java.lang.Object value) {
		if (this._hx_fields == null) {
			this._hx_fields = this._hx_getKnownFields();
		}
		this._hx_fields.set(field, value);
	}
}
