/*
 * Holds one order line: the order number, a product, its quantity and unit price, separate nf and
 * os quantities and values, a net value and twenty discount slots. Nothing is computed inside the
 * class. Valorliquido and every discount arrive already set by the caller and are returned as
 * stored, so any pricing rule lives outside it.
 */
package br.seldalor.mobile.classedados;

public class ItensPedidos {
	public int _id;
	/**
	 * Pedido is a primitive int, so it always has a value and cannot mark a missing order the way
	 * the nullable Double fields below can.
	 */
	public int pedido;
	public String codigoproduto;
	/**
	 * Quantities and values are Double wrappers, and any of them may be null; unboxing a null, for
	 * example in quantidade * valorunitario, throws NullPointerException.
	 */
	public Double quantidade;
	public Double valorunitario;
	public Double quantidadenf;
	public Double quantidadeos;
	public Double valornf;
	public Double valoros;
	public Double valorliquido;
	/**
	 * Discounts are twenty separate fields numbered 01 to 20 rather than an array, so code that
	 * walks all of them has to name each field or getter in turn.
	 */
	public Double desconto01;
	public Double desconto02;
	public Double desconto03;
	public Double desconto04;
	public Double desconto05;
	public Double desconto06;
	public Double desconto07;
	public Double desconto08;
	public Double desconto09;
	public Double desconto10;
	public Double desconto11;
	public Double desconto12;
	public Double desconto13;
	public Double desconto14;
	public Double desconto15;
	public Double desconto16;
	public Double desconto17;
	public Double desconto18;
	public Double desconto19;
	public Double desconto20;

	/**
	 * Takes thirty positional arguments, twenty-seven of them Double. Swapping two Double
	 * arguments still compiles, so a call must follow exactly this order: id, pedido, product
	 * code, quantidade, valorunitario, quantidadenf, quantidadeos, valornf, valoros, valorliquido,
	 * then desconto01 to desconto20.
	 */
	public ItensPedidos(int _id, int pedido, String codigoproduto,
			Double quantidade, Double valorunitario, Double quantidadenf,
			Double quantidadeos, Double valornf, Double valoros,
			Double valorliquido, Double desconto01, Double desconto02,
			Double desconto03, Double desconto04, Double desconto05,
			Double desconto06, Double desconto07, Double desconto08,
			Double desconto09, Double desconto10, Double desconto11,
			Double desconto12, Double desconto13, Double desconto14,
			Double desconto15, Double desconto16, Double desconto17,
			Double desconto18, Double desconto19, Double desconto20) {
		this._id = _id;
		this.pedido = pedido;
		this.codigoproduto = codigoproduto;
		this.quantidade = quantidade;
		this.valorunitario = valorunitario;
		this.quantidadenf = quantidadenf;
		this.quantidadeos = quantidadeos;
		this.valornf = valornf;
		this.valoros = valoros;
		this.valorliquido = valorliquido;
		this.desconto01 = desconto01;
		this.desconto02 = desconto02;
		this.desconto03 = desconto03;
		this.desconto04 = desconto04;
		this.desconto05 = desconto05;
		this.desconto06 = desconto06;
		this.desconto07 = desconto07;
		this.desconto08 = desconto08;
		this.desconto09 = desconto09;
		this.desconto10 = desconto10;
		this.desconto11 = desconto11;
		this.desconto12 = desconto12;
		this.desconto13 = desconto13;
		this.desconto14 = desconto14;
		this.desconto15 = desconto15;
		this.desconto16 = desconto16;
		this.desconto17 = desconto17;
		this.desconto18 = desconto18;
		this.desconto19 = desconto19;
		this.desconto20 = desconto20;
	}

	public int getId() {
		return _id;
	}

	public int getPedido() {
		return pedido;
	}

	public String getCodigoproduto() {
		return codigoproduto;
	}

	public Double getQuantidade() {
		return quantidade;
	}

	public Double getValorunitario() {
		return valorunitario;
	}

	public Double getQuantidadenf() {
		return quantidadenf;
	}

	public Double getQuantidadeos() {
		return quantidadeos;
	}

	public Double getValornf() {
		return valornf;
	}

	public Double getValoros() {
		return valoros;
	}

	public Double getValorliquido() {
		return valorliquido;
	}

	public Double getDesconto01() {
		return desconto01;
	}

	public Double getDesconto02() {
		return desconto02;
	}

	public Double getDesconto03() {
		return desconto03;
	}

	public Double getDesconto04() {
		return desconto04;
	}

	public Double getDesconto05() {
		return desconto05;
	}

	public Double getDesconto06() {
		return desconto06;
	}

	public Double getDesconto07() {
		return desconto07;
	}

	public Double getDesconto08() {
		return desconto08;
	}

	public Double getDesconto09() {
		return desconto09;
	}

	public Double getDesconto10() {
		return desconto10;
	}

	public Double getDesconto11() {
		return desconto11;
	}

	public Double getDesconto12() {
		return desconto12;
	}

	public Double getDesconto13() {
		return desconto13;
	}

	public Double getDesconto14() {
		return desconto14;
	}

	public Double getDesconto15() {
		return desconto15;
	}

	public Double getDesconto16() {
		return desconto16;
	}

	public Double getDesconto17() {
		return desconto17;
	}

	public Double getDesconto18() {
		return desconto18;
	}

	public Double getDesconto19() {
		return desconto19;
	}

	public Double getDesconto20() {
		return desconto20;
	}

}
