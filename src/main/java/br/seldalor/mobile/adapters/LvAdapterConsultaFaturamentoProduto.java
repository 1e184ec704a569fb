/*
 * Shows invoicing rows for a product in a ListView. The constructor keeps the caller's list, and
 * getCount and getItem read it by position. getView fills four text fields of the row layout,
 * reusing a recycled row when the list offers one. Rows alternate between two background drawables
 * by position.
 */
package br.seldalor.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.seldalor.mobile.classesviews.ItemListViewConsultaFaturamentoProduto;
import br.seldalor.mobile.newkar.R;

import java.util.ArrayList;

/**
 * Adapter for the invoiced items of a product: date, order, invoice and quantity.
 */
public class LvAdapterConsultaFaturamentoProduto extends BaseAdapter{

	private LayoutInflater mInflater;
	/**
	 * This is the caller's own list, not a copy, and changes to it appear on screen only after the
	 * adapter is notified.
	 */
	private ArrayList<ItemListViewConsultaFaturamentoProduto> itens;

	public LvAdapterConsultaFaturamentoProduto(Context context, ArrayList<ItemListViewConsultaFaturamentoProduto> itens){
		//Itens que preencheram o listview
		this.itens = itens;

		//responsavel por pegar o Layout do item.
		mInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return itens.size();
	}

	public ItemListViewConsultaFaturamentoProduto getItem(int position) {
		return itens.get(position);
	}

	/**
	 * The position doubles as the id, so ids shift when rows are added or removed above a row.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ItemListViewConsultaFaturamentoProduto item = itens.get(position);

		//Pega o layout do item
		View verificatela = convertView;
		// A recycled row is reused as it is; every field below is rewritten, so no value from an
		// earlier item stays.
		if (verificatela == null)
			verificatela = mInflater.inflate(R.layout.listviewconsultafaturamentoproduto, null);

		//chama as variaveis que vao ser preenchidas
		TextView tvfaturamento = (TextView) verificatela.findViewById(R.id.tvFaturamento);
		tvfaturamento.setText(item.getFaturamento());

		TextView tvpedido = (TextView) verificatela.findViewById(R.id.tvPedido);
		tvpedido.setText(item.getPedido());

		TextView tvnotafiscal = (TextView) verificatela.findViewById(R.id.tvNotaFiscal);
		tvnotafiscal.setText(item.getNotaFiscal());

		TextView tvquantidade = (TextView) verificatela.findViewById(R.id.tvQuantidade);
		tvquantidade.setText(item.getQuantidade());

		// Even positions 0, 2 and 4 take alterselector1, and odd ones take alterselector2. The
		// background is set on every call, so a recycled row always gets the right one.
		if (position % 2 == 0){
			verificatela.setBackgroundResource(R.drawable.alterselector1);
		}else{
			verificatela.setBackgroundResource(R.drawable.alterselector2);
		}

		return verificatela;
	}

}
